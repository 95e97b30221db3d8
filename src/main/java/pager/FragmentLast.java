/*
 * Final pager page: three buttons each store a Breathing value of 0, 1 or 2 in the default shared
 * preferences and then open ResultActivity. The same preferences decide whether the ad banner is
 * loaded and what text size the buttons use.
 */
package pager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valritec.apgar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import slidingmenu.ResultActivity;

public class FragmentLast extends Fragment {	
	
	/**
	 * Preferences are read only when the view is built, so changes to BuyProVersion, runCount or
	 * Font show up the next time this view is created.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
    View view = inflater.inflate(R.layout.fragment_last, container, false);

	Button buttonBreathing0 = (Button) view.findViewById(R.id.buttonBreathing0);
	Button buttonBreathing1 = (Button) view.findViewById(R.id.buttonBreathing1);
	Button buttonBreathing2 = (Button) view.findViewById(R.id.buttonBreathing2);	
		
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		
	RelativeLayout RelativeLayout_Ads = (RelativeLayout) view.findViewById(R.id.RelativeLayout_Ads);
		// The banner appears only for non-PRO users once runCount exceeds 7. For example, runCount
		// 8 loads an ad, while runCount 7 or a BuyProVersion of 1 hides the layout.
		if(prefs.getInt("BuyProVersion", 0)==1){
			RelativeLayout_Ads.setVisibility(View.GONE);
		}else{
			if(prefs.getInt("runCount", 0) > 7){
				RelativeLayout_Ads.setVisibility(View.VISIBLE);
				AdView adView = (AdView) view.findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}else{
				RelativeLayout_Ads.setVisibility(View.GONE);
			}
		}	
	
	// The hidden TextViewSecret text gives the default size when no Font preference exists.
	// Whichever string is used must parse as a float, or parseFloat throws NumberFormatException.
	TextView TextViewSecret = (TextView) view.findViewById(R.id.TextViewSecret);
	String fontdefstring = TextViewSecret.getText().toString();
	String  font = prefs.getString("Font", fontdefstring);
	float fontsizenumber = Float.parseFloat(font);	
	buttonBreathing0.setTextSize(fontsizenumber);		
	buttonBreathing1.setTextSize(fontsizenumber);
	buttonBreathing2.setTextSize(fontsizenumber);
		
	
	OnClickListener oclbtnBreathing0 = new OnClickListener() {
	    @Override
	    public void onClick(View v) {
       	// commit() writes synchronously, so the new Breathing value is already stored when
       	// ResultActivity is launched; the other two buttons follow the same order.
       	prefs.edit().putInt("Breathing", 0).commit(); 
	    Intent i_ResultActivity = new Intent(getActivity(), ResultActivity.class);
		startActivityForResult(i_ResultActivity, 0);
 	    }
	};
	buttonBreathing0.setOnClickListener(oclbtnBreathing0);	
		
	OnClickListener oclbtnBreathing1 = new OnClickListener() {
   	    @Override
   	    public void onClick(View v) {
        prefs.edit().putInt("Breathing", 1).commit(); 
 	    Intent i_ResultActivity = new Intent(getActivity(), ResultActivity.class);
	    startActivityForResult(i_ResultActivity, 0);
   	    }
   	};
   	buttonBreathing1.setOnClickListener(oclbtnBreathing1);		
    
   	OnClickListener oclbtnBreathing2 = new OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	    prefs.edit().putInt("Breathing", 2).commit();	
 		    Intent i_ResultActivity = new Intent(getActivity(), ResultActivity.class);
    		startActivityForResult(i_ResultActivity, 0);
    	    }
    };
	buttonBreathing2.setOnClickListener(oclbtnBreathing2);
   	
	return view;
	}
}
