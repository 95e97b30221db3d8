/*
 * Robolectric tests of the five score pages in HomeFragment's pager and of the ResultActivity they
 * lead to. They cover page turns, titles, text size, ads, missing answers, restart, exit and the
 * share limit. The click helper idles the main looper after each tap so posted page changes,
 * transactions and toasts take effect. The result helper builds ResultActivity from the intent
 * StartActivity started last.
 */
package com.valritec.apgar;

import static com.valritec.apgar.AboutTest.chooserTarget;
import static com.valritec.apgar.StartActivityTest.prefs;
import static com.valritec.apgar.StartActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerTitleStrip;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import slidingmenu.HomeFragment;
import slidingmenu.ResultActivity;

@RunWith(RobolectricTestRunner.class)
public class ScorePagesTest {

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ResultActivity result(Activity start) {
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	/** Skin 2, heart 1, reflex 0, muscle tone 2, breathing 1: a total of 6. */
	private static ResultActivity answerAll() {
		StartActivity activity = start();
		int[] buttons = { R.id.buttonSkin2, R.id.buttonHeart1, R.id.buttonReflex0,
				R.id.buttonMuscleTone2 };
		for (int page = 0; page < buttons.length; page++) {
			click(activity, buttons[page]);
			// Each answer turns the pager one page: after the answer on page 0 the current item is
			// 1.
			assertEquals(page + 1, HomeFragment.pager.getCurrentItem());
		}
		// Breathing is the last page, so its answer starts ResultActivity instead of turning the
		// page.
		click(activity, R.id.buttonBreathing1);
		return result(activity);
	}

	/** Checks the latest start of StartActivity: with EXIT it closes the app, plainly it begins again. */
	private static void assertStarts(Activity activity, boolean exit) {
		// Started intents leave the queue in the order they were started, so two calls check the
		// plain start and then the EXIT start.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(exit, intent.getBooleanExtra("EXIT", false));
		// A plain start carries no flags; an EXIT start carries only FLAG_ACTIVITY_CLEAR_TOP.
		assertEquals(exit ? Intent.FLAG_ACTIVITY_CLEAR_TOP : 0, intent.getFlags());
	}

	private static void assertErrorToast(String text) {
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		View first = ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
		// The first child of the toast's view must be an ImageView built from ic_error;
		// TextToastShadow gives the toast that view.
		assertEquals(R.drawable.ic_error, shadowOf(((ImageView) first).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void answersTurnThePagesAndTheResultShowsTheTotal() {
		ResultActivity result = answerAll();
		assertEquals("6", ((TextView) result.findViewById(R.id.textView_score)).getText().toString());
		for (String answer : new String[] { "Skin", "Heart", "Reflex", "MuscleTone", "Breathing" })
			assertEquals(999, prefs().getInt(answer, 0));
	}

	@Test
	public void titleStripShowsEachPageTitle() {
		StartActivity activity = start();
		int[] titles = { R.string.SkinTitle, R.string.HeartTitle, R.string.ReflexTitle,
				R.string.MuscleToneTitle, R.string.BreathingTitle };
		// The title strip is the pager's child 0; its child 1 shows the current page's title, with
		// the previous and next titles around it.
		PagerTitleStrip strip = (PagerTitleStrip) HomeFragment.pager.getChildAt(0);
		for (int page = 0; page < titles.length; page++) {
			HomeFragment.pager.setCurrentItem(page);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(activity.getString(titles[page]), ((TextView) strip.getChildAt(1)).getText().toString());
		}
	}

	@Test
	public void buttonTextSizeComesFromTheHiddenDefault() {
		StartActivity activity = start();
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				activity.getResources().getDisplayMetrics());
		// The expected 18 sp is converted to pixels with the same display metrics, and a 0.01
		// tolerance absorbs float rounding.
		assertEquals(size, ((TextView) activity.findViewById(R.id.buttonSkin0)).getTextSize(), 0.01);
	}

	@Test
	public void adsShowAboveSevenRunsUnlessPro() {
		prefs().edit().putInt("runCount", 6).commit();
		// Stored 6, so this start counts 7 and the ads stay hidden; the next start counts 8 and
		// shows them; with BuyProVersion set, the start after that (count 9) hides them again.
		assertEquals(View.GONE, start().findViewById(R.id.RelativeLayout_Ads).getVisibility());
		assertEquals(View.VISIBLE, start().findViewById(R.id.RelativeLayout_Ads).getVisibility());
		prefs().edit().putInt("BuyProVersion", 1).commit();
		assertEquals(View.GONE, start().findViewById(R.id.RelativeLayout_Ads).getVisibility());
	}

	@Test
	public void unansweredQuestionWarnsAndBeginsAgain() {
		StartActivity activity = start();
		// Jumping straight to the last page leaves the first four answers unset.
		HomeFragment.pager.setCurrentItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		click(activity, R.id.buttonBreathing0);
		ResultActivity result = result(activity);
		assertErrorToast(result.getString(R.string.sys_answer_all_questions));
		assertStarts(result, false);
		// The warning starts StartActivity twice, a plain start first and an EXIT start second.
		assertStarts(result, true);
	}

	@Test
	public void restartBeginsAgainAndExitCloses() {
		ResultActivity result = answerAll();
		click(result, R.id.button_restart);
		assertStarts(result, false);
		assertStarts(result, true);
		click(result, R.id.button_exit);
		assertStarts(result, true);
	}

	@Test
	public void shareSendsTheReportThreeTimesFree() {
		ResultActivity result = answerAll();
		click(result, R.id.button_sentresult);
		// The first share of three free shares leaves 2.
		assertEquals(result.getString(R.string.sys_left) + " 2", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(0)).setText("Baby 7");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent send = chooserTarget(result);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String report = send.getStringExtra(Intent.EXTRA_TEXT);
		// The report begins with the name typed in the dialog.
		assertTrue(report, report.startsWith("Patient: Baby 7\nDate and time: "));
		assertTrue(report, report.contains("Answers: \nSKIN COLOUR: Pink all over (2)\n"
				+ "HEART RATE: Below 100 beats per minute (1)\nREFLEXES: No response to stimulation (0)\n"
				+ "MUSCLE TONE: Active movement (2)\nBREATHING: Weak, irregular or gasping (1)\n\nResult: 6 ("));

		click(result, R.id.button_sentresult);
		click(result, R.id.button_sentresult);
		// Two more shares bring the count left down to 0.
		assertEquals(result.getString(R.string.sys_left) + " 0", ShadowToast.getTextOfLatestToast());
		click(result, R.id.button_sentresult);
		assertErrorToast(result.getString(R.string.sys_only_after_donation));
		// The fourth share shows only the error toast and opens no dialog, so three dialogs were
		// shown in total.
		assertEquals(3, ShadowAlertDialog.getShownDialogs().size());
	}
}
