/*
 * Shows the settings preference screen in the theme chosen under the Theme preference. Its restart
 * preference kills the process and relaunches the app.
 */
package com.valritec.apgar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public final class MainActivity extends PreferenceActivity {
	PendingIntent intent;

	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The theme must be set before super.onCreate to take effect; a value containing both
		// words ends up Light, and one containing neither keeps the default theme.
		if (prefs.getString("Theme", "Light").contains("Black"))
			setTheme(R.style.CustomThemeBlack);

		if (prefs.getString("Theme", "Light").contains("Light"))
			setTheme(R.style.CustomThemeWhite);

		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		// The settings resource must define a restart key, or button is null.
		Preference button = findPreference("restart");
		intent = PendingIntent
				.getActivity(this.getApplicationContext(), 0, new Intent(
						getIntent()), 0);
		button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
				// Relaunches this activity's own starting intent one second after the process
				// exits below.
				mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, intent);
				Intent intentExit = new Intent(MainActivity.this.getApplicationContext(),
						StartActivity.class);
				intentExit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intentExit.putExtra("EXIT", true);
				startActivity(intentExit);
				Intent intentStart = new Intent(
						MainActivity.this.getApplicationContext(),
						StartActivity.class);
				startActivity(intentStart);
				// Ends the process; the alarm set above brings the app back.
				System.exit(1);
				return true;
			}
		});

	}
}
