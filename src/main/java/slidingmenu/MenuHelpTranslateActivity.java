/*
 * Translation-help screen with two buttons. One opens a download address taken from a string
 * resource in whatever app handles ACTION_VIEW. The other composes a feedback email whose subject
 * is built from the app name, the PRO flag and the runCount preference.
 */
package slidingmenu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.valritec.apgar.R;

public class MenuHelpTranslateActivity extends Activity{ 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.helptranslate); 
		
		Button buttonDownload = (Button) findViewById(R.id.buttonDownload);	
		Button buttonSent = (Button) findViewById(R.id.buttonSent);
		
		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		buttonDownload.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
			 // The resource string must be a full URI that an installed app can view.
			 String urlDownload = getString(R.string.sys_helptranslate_dropbox);	
	    	 Intent intentDownload= new Intent(Intent.ACTION_VIEW);  
	    	 intentDownload.setData(Uri.parse(urlDownload));  
	    	 startActivity(intentDownload);
	    	} 
		});
		
		buttonSent.setOnClickListener(new View.OnClickListener() {
	        @SuppressWarnings("deprecation")
			public void onClick(View v) {
	    	Intent i = new Intent(Intent.ACTION_SEND); 
	        // The message/rfc822 type narrows the chooser to email-capable apps.
	        i.setType("message/rfc822");
	        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@mail.example"});
	        // Subject example: with PRO bought and runCount 12, it reads "<app name> PRO (ID12). "
	        // followed by the sys_helptranslate text.
	        if(pref.getInt("BuyProVersion", 0)==1){
	        	i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " PRO" + " (ID" + String.valueOf(pref.getInt("runCount", 0)) + "). " + getString(R.string.sys_helptranslate));
	        }else{
	        	i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " (ID" + String.valueOf(pref.getInt("runCount", 0)) + "). " + getString(R.string.sys_helptranslate));
	        }	        
	        // If launching the chooser throws ActivityNotFoundException, a short toast is shown
	        // instead.
	        try { 	
	        	startActivity(Intent.createChooser(i, "Send your email in:"));
	        }
	        catch (ActivityNotFoundException ex) 
	        {
	        	Toast.makeText(getBaseContext(), "No installed email clients", Toast.LENGTH_SHORT).show();
	        } 	    	 
	    	} 
		});	
		
	}

}
