package com.valritec.apgar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import slidingmenu.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void startShowsFivePagesAndCountsTheRun() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		assertEquals(1, prefs.getInt("runCount", 0));
		assertEquals("2.0", prefs.getString("VersionName", null));
		assertEquals(5, HomeFragment.pager.getAdapter().getCount());
		assertTrue(activity.findViewById(R.id.buttonSkin0).isShown());
	}
}
