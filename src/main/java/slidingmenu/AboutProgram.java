/*
 * About screen: shows the app name and version, sizes its texts from the Font preference, and
 * opens MenuHelpTranslateActivity from its translate button.
 */
package slidingmenu;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valritec.apgar.R;

public class AboutProgram extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.about, container, false);

		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			
		TextView textViewVersion = (TextView) rootView.findViewById(R.id.textViewVersion);
		TextView textViewInfo = (TextView) rootView.findViewById(R.id.textViewInfo);		
		TextView textViewThanks = (TextView) rootView.findViewById(R.id.textViewThanks);
		
		Button button_helptranslate = (Button) rootView.findViewById(R.id.button_helptranslate);
		
		TextView TextViewSecret = (TextView) rootView.findViewById(R.id.TextViewSecret);
		
		// The default size comes from the hidden TextViewSecret text, and the chosen string must
		// parse as a float.
		String fontdefstring = TextViewSecret.getText().toString();
		String font = prefs.getString("Font", fontdefstring);
		float fontsizenumber = Float.parseFloat(font);
		
		// Headings are five units larger than body text. A Font of "14" gives 19 for the version
		// and thanks lines and 14 for the info text and button.
		textViewVersion.setTextSize(fontsizenumber + 5);
		textViewInfo.setTextSize(fontsizenumber);
		textViewThanks.setTextSize(fontsizenumber + 5);
		button_helptranslate.setTextSize(fontsizenumber); 
			
		// A BuyProVersion of 1 inserts " PRO" after the app name. VersionName falls back to "2.0"
		// when unset, giving for example "<app name> v.2.0".
		if(prefs.getInt("BuyProVersion", 0)==1){
			textViewVersion.setText(getString(R.string.app_name)  + " PRO" + " v." + prefs.getString("VersionName", "2.0"));
		}else{		
			textViewVersion.setText(getString(R.string.app_name) + " v." + prefs.getString("VersionName", "2.0"));
		}
		
		button_helptranslate.setOnClickListener(new View.OnClickListener() 
		{
		@Override
		public void onClick(View v) 
		{   		  			
		Intent i_HelpTranslateActivity = new Intent(getActivity(), MenuHelpTranslateActivity.class);
		startActivityForResult(i_HelpTranslateActivity, 0);
		}
		});	
				
		return rootView;
	}
}
