/*
 * Robolectric tests of the settings MainActivity, opened through StartActivity's menu item 2. They
 * check that the theme follows the "Theme" preference and that Font and Lang chosen in the lists
 * take effect at the next StartActivity. They also check that the restart entry schedules a
 * relaunch, starts StartActivity plainly and then with EXIT, and calls System.exit.
 */
package com.valritec.apgar;

import static com.valritec.apgar.StartActivityTest.prefs;
import static com.valritec.apgar.StartActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.widget.TextView;

import java.security.Permission;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static MainActivity openSettings() {
		StartActivity start = start();
		shadowOf(start).clickMenuItem(2);
		Intent intent = shadowOf(start).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void themeFollowsThePreference() {
		prefs().edit().putString("Theme", "Black").commit();
		// Each openSettings builds a new MainActivity, so the theme it reads reflects the
		// preference stored on the line before.
		assertEquals(R.style.CustomThemeBlack, (int) shadowOf(openSettings()).callGetThemeResId());
		prefs().edit().putString("Theme", "Light").commit();
		assertEquals(R.style.CustomThemeWhite, (int) shadowOf(openSettings()).callGetThemeResId());
	}

	@Test
	public void fontAndLanguageChosenInTheListsApplyAtTheNextStart() {
		MainActivity settings = openSettings();
		((ListPreference) settings.findPreference("Font")).setValue("26");
		((ListPreference) settings.findPreference("Lang")).setValue("uk");
		StartActivity activity = start();
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26,
				activity.getResources().getDisplayMetrics());
		assertEquals(size, ((TextView) activity.findViewById(R.id.buttonHeart2)).getTextSize(), 0.01);
		// A non-empty Lang takes priority over the device language saved in BaseController's
		// table.
		assertEquals("uk", Locale.getDefault().getLanguage());
		assertEquals("uk", activity.getResources().getConfiguration().locale.getLanguage());
	}

	@Test
	public void restartSchedulesTheRelaunchClosesAndBeginsAgain() {
		MainActivity settings = openSettings();
		// Turns System.exit into a SecurityException so the test JVM keeps running; the empty
		// checkPermission allows every other check, including resetting the manager in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertThrows(SecurityException.class,
					() -> settings.getListView().performItemClick(null, 3, 3));
		} finally {
			System.setSecurityManager(null);
		}
		ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
		assertEquals(MainActivity.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// The intents started before the exit are still queued: first a plain start, then an EXIT
		// start.
		Intent again = shadowOf(settings).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), again.getComponent().getClassName());
		assertFalse(again.getBooleanExtra("EXIT", false));
		Intent exit = shadowOf(settings).getNextStartedActivity();
		assertTrue(exit.getBooleanExtra("EXIT", false));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
	}
}
