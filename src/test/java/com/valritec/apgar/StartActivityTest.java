/*
 * Robolectric tests of StartActivity, plus the start and prefs helpers the other test classes use.
 * start runs the activity through setup and idles the main looper so its committed fragment
 * transaction has run. prefs reads the same default SharedPreferences that StartActivity writes,
 * which Robolectric resets between tests.
 */
package com.valritec.apgar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import slidingmenu.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	static StartActivity start() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void startShowsFivePagesAndCountsTheRun() {
		StartActivity activity = start();
		assertEquals(1, prefs().getInt("runCount", 0));
		// The VersionName stored from the package info is the same version the About test expects
		// to see.
		assertEquals("2.0", prefs().getString("VersionName", null));
		assertEquals(5, HomeFragment.pager.getAdapter().getCount());
		assertTrue(activity.findViewById(R.id.buttonSkin0).isShown());
		// Preferences persist within a test, so a second start counts 2.
		start();
		assertEquals(2, prefs().getInt("runCount", 0));
	}

	@Test
	public void exitFinishesAtOnce() {
		Intent exit = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
				.putExtra("EXIT", true);
		StartActivity activity = Robolectric.buildActivity(StartActivity.class, exit).setup().get();
		assertTrue(activity.isFinishing());
		// The EXIT start returns before counting, so runCount stays absent and reads 0.
		assertEquals(0, prefs().getInt("runCount", 0));
	}

	@Test
	public void menuReachesEveryScreen() {
		StartActivity activity = start();
		shadowOf(activity).clickMenuItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity.findViewById(R.id.textViewVersion));
		shadowOf(activity).clickMenuItem(0);
		Intent again = shadowOf(activity).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), again.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, again.getFlags());
		// The activity built from the CLEAR_TOP intent shows the score pages again.
		assertTrue(Robolectric.buildActivity(StartActivity.class, again).setup().get()
				.findViewById(R.id.buttonSkin0).isShown());
		shadowOf(activity).clickMenuItem(2);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(3);
		assertEquals(com.valritec.sysbasis.MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deviceLanguageIsSavedOnceAndAppliedWhenNoneIsChosen() {
		// With no Lang set, the first start saves "fi" as the device language.
		Locale.setDefault(new Locale("fi"));
		start();
		// a language chosen earlier in this process has replaced the default
		Locale.setDefault(Locale.ENGLISH);
		// The second start finds the table filled and Lang empty, so it applies the saved "fi"
		// rather than the current English default.
		StartActivity activity = start();
		assertEquals("fi", Locale.getDefault().getLanguage());
		assertEquals("fi", activity.getResources().getConfiguration().locale.getLanguage());
		// One row only: the device language was inserted on the first start alone.
		assertEquals(1, new BaseController(activity).getCountElementTable());
	}
}
