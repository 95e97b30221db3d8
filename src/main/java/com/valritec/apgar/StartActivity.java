/*
 * On a normal start, this activity updates the default SharedPreferences and chooses a language.
 * It then sets that language as the JVM default Locale and in the resources' configuration, and
 * finally places HomeFragment in the content view. The language is the "Lang" preference if one is
 * set, otherwise the device language kept in BaseController's table. The options menu's item ids 0
 * to 3 are the cases handled by onOptionsItemSelected, which either swaps the fragment or starts
 * another activity.
 */
package com.valritec.apgar;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Locale;

import slidingmenu.AboutProgram;
import slidingmenu.HomeFragment;

/**
 * Launcher. Counts the runs, stores the version name, applies the language and shows the score
 * pages; its menu reaches the other screens. Started with the extra "EXIT" it only finishes, which
 * together with FLAG_ACTIVITY_CLEAR_TOP closes the app.
 */
public class StartActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Checked before anything is written, so an EXIT start neither counts a run nor touches
		// the locale.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			return;
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		// An absent count reads as 0, so the first start stores 1.
		editor.putInt("runCount", prefs.getInt("runCount", 0) + 1);
		try {
			// If the package lookup fails, the exception is swallowed and any earlier VersionName
			// stays.
			editor.putString("VersionName",
					getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// commit writes synchronously, so the prefs read below already see this run's values.
		editor.commit();

		// The device's language is saved on the first start only, before any chosen language
		// replaces Locale.getDefault(). An empty "Lang" means the device's language.
		BaseController baseController = new BaseController(this);
		// Only an empty table gets a row, so later starts never overwrite the language saved
		// first.
		if (baseController.getCountElementTable() == 0)
			baseController.insertInfo(Locale.getDefault().getLanguage());
		String lang = prefs.getString("Lang", "");
		if (lang.length() == 0)
			lang = baseController.getInfo(BaseController.LANGUAGE);
		baseController.close();
		// Setting the default Locale also changes what the next start would save, which is why the
		// saved row is used instead of Locale.getDefault().
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = getResources().getConfiguration();
		config.locale = locale;
		// Must run before the fragment is shown so its resources resolve strings in the chosen
		// language.
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		showFragment(new HomeFragment(this, getSupportFragmentManager()));
	}

	private void showFragment(Fragment fragment) {
		// replace, not add: About takes Home's place in the same container instead of stacking
		// over it.
		getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 0, 0, R.string.app_name);
		menu.add(Menu.NONE, 1, 1, R.string.sys_About);
		menu.add(Menu.NONE, 2, 2, R.string.sys_Settings);
		menu.add(Menu.NONE, 3, 3, R.string.sys_Upgrade);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			// Begins again: the score pages stay in the support FragmentManager with the views of
			// the pager they were first shown in, so a new HomeFragment here would show none.
			startActivity(new Intent(this, StartActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			return true;
		case 1:
			showFragment(new AboutProgram());
			return true;
		case 2:
			startActivity(new Intent(this, MainActivity.class));
			return true;
		case 3:
			startActivity(new Intent(this, com.valritec.sysbasis.MainActivity.class));
			return true;
		}
		// Ids other than 0 to 3 go to the framework.
		return super.onOptionsItemSelected(item);
	}
}
