/*
 * Builds a pager page with three buttons that record a choice of 0, 1 or 2 under the Skin
 * preference and then move HomeFragment's shared pager to item 1. It also shows or hides an ad
 * banner based on the BuyProVersion and runCount preferences, and sizes the buttons from the Font
 * preference.
 */
package pager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valritec.apgar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import slidingmenu.HomeFragment;

public class Fragment1 extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_1, container,
				false);
		final Button buttonSkin0=(Button)view.findViewById(R.id.buttonSkin0);
		final Button buttonSkin1=(Button)view.findViewById(R.id.buttonSkin1);
		final Button buttonSkin2=(Button)view.findViewById(R.id.buttonSkin2);
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getActivity());

		/**IMPOSTA ADS
		 * **/
		RelativeLayout RelativeLayout_Ads=(RelativeLayout)view.findViewById(R.id.RelativeLayout_Ads);

		int buyProVersion=prefs.getInt("BuyProVersion",0);
		// Ads stay hidden when BuyProVersion is 1, and otherwise appear only once runCount passes
		// 7: a runCount of 8 shows the banner, 7 hides it.
		if (buyProVersion==1) {
			RelativeLayout_Ads.setVisibility(View.GONE);
		} else {
			int run=prefs.getInt("runCount",0);
			if(run>7) {
				RelativeLayout_Ads.setVisibility(View.VISIBLE);
				//Banner-CreateOBJECT			
				AdView adView=(AdView)view.findViewById(R.id.adView);
				AdRequest adRequest= new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			} else {
				RelativeLayout_Ads.setVisibility(View.GONE);
			}
		}

		TextView TextViewSecret=(TextView)view.findViewById(R.id.TextViewSecret);
		// The hidden TextViewSecret's text supplies the default size when Font was never saved;
		// the stored or default string must parse as a float.
		String fontdefstring=TextViewSecret.getText().toString();
		String font = prefs.getString("Font", fontdefstring);
		float fontsizenumber = Float.parseFloat(font);
		// setTextSize(float) reads the number as scaled pixels, so a Font of 18 gives 18sp
		// buttons.
		buttonSkin0.setTextSize(fontsizenumber);
		buttonSkin1.setTextSize(fontsizenumber);
		buttonSkin2.setTextSize(fontsizenumber);
		buttonSkin0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				final SharedPreferences.Editor editor = prefs.edit();
				// commit writes synchronously, so the value is saved before the pager moves on.
				editor.putInt("Skin", 0).commit();
				HomeFragment.pager.setCurrentItem(1);
			}
		});
		buttonSkin1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("Skin", 1).commit();
				HomeFragment.pager.setCurrentItem(1);	
			}
		});
		buttonSkin2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("Skin", 2).commit();
				HomeFragment.pager.setCurrentItem(1);
			}
		});
		return view;
	}
}
