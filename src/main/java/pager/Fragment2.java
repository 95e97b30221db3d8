/*
 * Builds a pager page with three buttons that save a choice of 0, 1 or 2 under the Heart
 * preference and then move HomeFragment's shared pager to item 2. The same preferences also decide
 * whether an ad banner loads, and Font sets the buttons' text size.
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

public class Fragment2 extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_2, container,
				false);
		final Button buttonHeart0=(Button)view.findViewById(R.id.buttonHeart0);
		final Button buttonHeart1=(Button)view.findViewById(R.id.buttonHeart1);
		final Button buttonHeart2=(Button)view.findViewById(R.id.buttonHeart2);
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getActivity());
		/**IMPOSTA ADS
		 * **/
		RelativeLayout RelativeLayout_Ads=(RelativeLayout)view.findViewById(R.id.RelativeLayout_Ads);

		int buyProVersion=prefs.getInt("BuyProVersion",0);
		// With BuyProVersion set to 1 the banner is always gone; otherwise it loads only when
		// runCount exceeds 7, so a count of 7 hides it and 8 shows it.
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
		// Font falls back to the hidden TextViewSecret's text; whichever string is used has to
		// parse as a float.
		String fontdefstring=TextViewSecret.getText().toString();
		String font = prefs.getString("Font", fontdefstring);
		float fontsizenumber = Float.parseFloat(font);
		// The parsed size is taken in scaled pixels, the unit setTextSize(float) uses.
		buttonHeart0.setTextSize(fontsizenumber);
		buttonHeart1.setTextSize(fontsizenumber);
		buttonHeart2.setTextSize(fontsizenumber);

		buttonHeart0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences.Editor editor = prefs.edit();
				// Each button stores its own index, 0 to 2, under Heart, committed synchronously
				// before the pager advances to item 2.
				editor.putInt("Heart", 0).commit();
				HomeFragment.pager.setCurrentItem(2);
			}
		});
		buttonHeart1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("Heart", 1).commit();
				HomeFragment.pager.setCurrentItem(2);
			}
		});
		buttonHeart2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("Heart", 2).commit();
				HomeFragment.pager.setCurrentItem(2);
			}
		});
		return view;
	}
}
