/*
 * Builds a pager page with three buttons that write 0, 1 or 2 to the MuscleTone preference and
 * then move HomeFragment's shared pager to item 4. The BuyProVersion and runCount preferences
 * decide whether an ad banner is loaded, and the Font preference sets the button text size.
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

public class Fragment4 extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_4, container,
				false);
		final Button buttonMuscleTone0 = (Button) view
				.findViewById(R.id.buttonMuscleTone0);
		final Button buttonMuscleTone1 = (Button) view
				.findViewById(R.id.buttonMuscleTone1);
		final Button buttonMuscleTone2 = (Button) view
				.findViewById(R.id.buttonMuscleTone2);		
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getActivity());		
		/**IMPOSTA ADS
		 * **/
		RelativeLayout RelativeLayout_Ads=(RelativeLayout)view.findViewById(R.id.RelativeLayout_Ads);

		int buyProVersion=prefs.getInt("BuyProVersion",0);
		// A BuyProVersion of 1 hides ads outright; otherwise the banner is shown and loaded only
		// when runCount is greater than 7, so a runCount of 7 keeps it hidden and 8 shows it.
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
		// The hidden TextViewSecret's text is the fallback when Font has no stored value; either
		// string must parse as a float for the sizing below.
		String fontdefstring=TextViewSecret.getText().toString();
		String font = prefs.getString("Font", fontdefstring);
		float fontsizenumber = Float.parseFloat(font);
		// setTextSize(float) uses scaled pixels, so the three buttons share one size, such as 18sp
		// for a Font of 18.
		buttonMuscleTone0.setTextSize(fontsizenumber);
		buttonMuscleTone1.setTextSize(fontsizenumber);
		buttonMuscleTone2.setTextSize(fontsizenumber);
		buttonMuscleTone0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences.Editor editor = prefs.edit();
				// Each of the three buttons saves its own index under MuscleTone with a
				// synchronous commit, then moves the pager to item 4.
				editor.putInt("MuscleTone", 0).commit();
				HomeFragment.pager.setCurrentItem(4);
			}
		});
		buttonMuscleTone1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("MuscleTone", 1).commit();
				HomeFragment.pager.setCurrentItem(4);			
			}
		});
		buttonMuscleTone2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("MuscleTone", 2).commit();
				HomeFragment.pager.setCurrentItem(4);
				
			}
		});
		return view;
	}
}
