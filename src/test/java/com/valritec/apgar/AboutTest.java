/*
 * Robolectric tests that reach About through StartActivity's menu item 1 and follow its buttons to
 * the help-translate and PRO screens. Robolectric does not launch a started activity itself, so
 * each test pops the started intent, checks it, and builds the next activity from it. The start
 * and prefs helpers come from StartActivityTest; chooserTarget is shared with ScorePagesTest.
 */
package com.valritec.apgar;

import static com.valritec.apgar.StartActivityTest.prefs;
import static com.valritec.apgar.StartActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import slidingmenu.MenuHelpTranslateActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	private static StartActivity openAbout() {
		StartActivity activity = start();
		shadowOf(activity).clickMenuItem(1);
		// Idling the main looper runs the fragment transaction committed by the menu, so About's
		// views exist before they are looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String version(Activity activity) {
		return ((TextView) activity.findViewById(R.id.textViewVersion)).getText().toString();
	}

	private static MenuHelpTranslateActivity openHelpTranslate() {
		StartActivity activity = openAbout();
		activity.findViewById(R.id.button_helptranslate).performClick();
		// getNextStartedActivity removes the intent from the shadow's queue, so each started
		// intent can be checked only once.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MenuHelpTranslateActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MenuHelpTranslateActivity.class, intent).setup().get();
	}

	static Intent chooserTarget(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Returns the intent wrapped by the chooser, so callers can check what would actually be
		// sent.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void aboutShowsNameAndVersion() {
		assertEquals("Apgar score v.2.0", version(openAbout()));
		prefs().edit().putInt("BuyProVersion", 1).commit();
		// Each openAbout builds a new StartActivity, so the About screen shown here reads the
		// BuyProVersion value stored on the line above.
		assertEquals("Apgar score PRO v.2.0", version(openAbout()));
	}

	@Test
	public void downloadViewsTheTranslationFiles() {
		MenuHelpTranslateActivity help = openHelpTranslate();
		help.findViewById(R.id.buttonDownload).performClick();
		Intent view = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(help.getString(R.string.sys_helptranslate_dropbox)), view.getData());
	}

	@Test
	public void sendMailsWithTheRunCountAsId() {
		MenuHelpTranslateActivity help = openHelpTranslate();
		help.findViewById(R.id.buttonSent).performClick();
		Intent mail = chooserTarget(help);
		assertEquals("message/rfc822", mail.getType());
		// ID1 is the run count: this test started StartActivity once, so runCount is 1.
		assertEquals("Apgar score (ID1). Help translate", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void sendWithoutAnEmailAppSaysSo() {
		MenuHelpTranslateActivity help = openHelpTranslate();
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException, which leads to the toast.
		shadowOf(help.getApplication()).checkActivities(true);
		help.findViewById(R.id.buttonSent).performClick();
		assertEquals("No installed email clients", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void proScreenSharesItsBenefits() {
		StartActivity start = start();
		shadowOf(start).clickMenuItem(3);
		// Item 3 starts the sysbasis MainActivity, which is built from the popped intent.
		Activity pro = Robolectric.buildActivity(com.valritec.sysbasis.MainActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		pro.findViewById(com.valritec.sysbasis.R.id.buttonPRO).performClick();
		Intent send = chooserTarget(pro);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("No ads\nExport results\nSupport the developer\nAt the lowest price",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
