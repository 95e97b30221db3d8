/*
 * Builds a pager page with three buttons, each saving a value of 0, 1 or 2 under the Reflex
 * preference before moving HomeFragment's shared pager to item 3. Before wiring the buttons it
 * decides from BuyProVersion and runCount whether to load an ad banner, and it reads Font to size
 * the button text.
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

public class Fragment3 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_3, container,
				false);
		final Button buttonReflex0 = (Button) view
				.findViewById(R.id.buttonReflex0);
		final Button buttonReflex1 = (Button) view
				.findViewById(R.id.buttonReflex1);
		final Button buttonReflex2 = (Button) view
				.findViewById(R.id.buttonReflex2);
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getActivity());
		/**IMPOSTA ADS
		 * **/
		RelativeLayout RelativeLayout_Ads=(RelativeLayout)view.findViewById(R.id.RelativeLayout_Ads);

		int buyProVersion=prefs.getInt("BuyProVersion",0);
		// A BuyProVersion of 1 always hides the banner; any other value shows it only when
		// runCount is above 7, for example 8 shows it and 0 through 7 hide it.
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
		// Without a saved Font, the hidden TextViewSecret's text is the default; the chosen string
		// must parse as a float.
		String fontdefstring=TextViewSecret.getText().toString();
		String font = prefs.getString("Font", fontdefstring);
		float fontsizenumber = Float.parseFloat(font);
		// setTextSize(float) treats the value as scaled pixels.
		buttonReflex0.setTextSize(fontsizenumber);
		buttonReflex1.setTextSize(fontsizenumber);
		buttonReflex2.setTextSize(fontsizenumber);
		buttonReflex0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences.Editor editor = prefs.edit();
				// commit blocks until the value is written, so the Reflex choice is stored before
				// the pager switches to item 3.
				editor.putInt("Reflex", 0).commit();
				HomeFragment.pager.setCurrentItem(3);
			}
		});
		buttonReflex1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("Reflex", 1).commit();
				HomeFragment.pager.setCurrentItem(3);
			}
		});
		buttonReflex2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("Reflex", 2).commit();
				HomeFragment.pager.setCurrentItem(3);
			}
		});
		return view;
	}
}
