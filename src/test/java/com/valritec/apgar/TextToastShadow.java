/*
 * A Robolectric shadow of Toast whose makeText builds the toast through ShadowToast, so the toast
 * is still recorded for getLatestToast, and then gives it the framework's text-toast view.
 */
package com.valritec.apgar;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Android gives a text toast its text view (a LinearLayout) from getView() for targets up to 29;
 * Robolectric gives null. ResultActivity adds its image to that view, so the host does as Android.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = ShadowToast.makeText(context, text, duration);
		// getTextToastView builds the view Android uses for text toasts, holding the text.
		toast.setView(ToastPresenter.getTextToastView(context, text));
		return toast;
	}
}
