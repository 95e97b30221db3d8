/*
 * Stand-in for the ad service's banner view, which Maven Central does not serve. It is a plain empty
 * view that a layout can hold; loadAd fetches and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/**
	 * The attributes go only to View; the real AdView also reads its ad size and ad unit id from
	 * them.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
