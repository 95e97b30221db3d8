/*
 * Shows the outcome of a five-item assessment: onCreate reads the five stored answer values from
 * the default SharedPreferences, sums them into score and builds one labelled line per item into
 * Report. It then resets every item to 999, so a later visit without fresh answers is caught by
 * the 998 check. Three buttons either return to StartActivity or open the patient dialog, and the
 * send button counts its uses in NumberOfSentResult unless BuyProVersion is 1. The dialog is built
 * once by onCreateDialog and cleared by onPrepareDialog; it reads a patient name, stamps the
 * current date and time, wraps Report and score into REPORT and passes that text to a share
 * chooser.
 */
package slidingmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valritec.apgar.R;
import com.valritec.apgar.StartActivity;

import java.util.Calendar;
import java.util.Locale;

public class ResultActivity extends Activity {
	
	/**
	 * Id passed to showDialog and matched in onCreateDialog and onPrepareDialog.
	 */
	private final static int DLG=1;
	
	/**
	 * One display line per item, set only when that item's stored value is 0, 1 or 2; for any
	 * other value it stays null.
	 */
	String String_Skin;
	String String_Heart;
	String String_Reflex;
	String String_MuscleTone;
	String String_Breathing;
	
	/**
	 * Report joins the five item lines; REPORT is the full shareable text, built in the dialog's
	 * positive button from Report and score.
	 */
	String Report;
	String REPORT;
	
	int score=0;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result);
		
		Button button_restart = (Button) findViewById(R.id.button_restart);
		Button button_exit = (Button) findViewById(R.id.button_exit);
		Button button_sentresult = (Button) findViewById(R.id.button_sentresult);
		
		TextView textView_score = (TextView) findViewById(R.id.textView_score);
		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key reads as 998. With all items answered each value is 0 to 2, so for example
		// 2+1+2+2+1 gives 8.
		score=pref.getInt("Skin", 998) + pref.getInt("Heart", 998) + pref.getInt("Reflex", 998) + pref.getInt("MuscleTone", 998)+ pref.getInt("Breathing", 998);
		
		// Each switch builds "TITLE: description (value)", with the title upper-cased in the
		// device locale; for Skin 1 that is the upper-cased title, the Skin1 text and "(1)".
		switch (pref.getInt("Skin", 998))
		{
			case 0:
				String_Skin = getString(R.string.SkinTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Skin0) + " ("+pref.getInt("Skin", 998)+")"; 
				break;
			case 1:
				String_Skin = getString(R.string.SkinTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Skin1)+ " ("+pref.getInt("Skin", 998)+")"; 
				break;
			case 2:
				String_Skin = getString(R.string.SkinTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Skin2)+ " ("+pref.getInt("Skin", 998)+")"; 
				break;
		}
		switch (pref.getInt("Heart", 998))
		{
			case 0:
				String_Heart = getString(R.string.HeartTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Heart0) + " ("+pref.getInt("Heart", 998)+")"; 
				break;
			case 1:
				String_Heart = getString(R.string.HeartTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Heart1)+ " ("+pref.getInt("Heart", 998)+")"; 
				break;
			case 2:
				String_Heart = getString(R.string.HeartTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Heart2)+ " ("+pref.getInt("Heart", 998)+")"; 
				break;
		}
		
		switch (pref.getInt("Reflex", 998))
		{
			case 0:
				String_Reflex = getString(R.string.ReflexTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Reflex0) + " ("+pref.getInt("Reflex", 998)+")"; 
				break;
			case 1:
				String_Reflex = getString(R.string.ReflexTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Reflex1)+ " ("+pref.getInt("Reflex", 998)+")"; 
				break;
			case 2:
				String_Reflex = getString(R.string.ReflexTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Reflex2)+ " ("+pref.getInt("Reflex", 998)+")"; 
				break;
		}
		
		switch (pref.getInt("MuscleTone", 998))
		{
			case 0:
				String_MuscleTone = getString(R.string.MuscleToneTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.MuscleTone0) + " ("+pref.getInt("MuscleTone", 998)+")"; 
				break;
			case 1:
				String_MuscleTone = getString(R.string.MuscleToneTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.MuscleTone1)+ " ("+pref.getInt("MuscleTone", 998)+")"; 
				break;
			case 2:
				String_MuscleTone = getString(R.string.MuscleToneTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.MuscleTone2)+ " ("+pref.getInt("MuscleTone", 998)+")"; 
				break;
		}
		
		switch (pref.getInt("Breathing", 998))
		{
			case 0:
				String_Breathing = getString(R.string.BreathingTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Breathing0) + " ("+pref.getInt("Breathing", 998)+")"; 
				break;
			case 1:
				String_Breathing = getString(R.string.BreathingTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Breathing1)+ " ("+pref.getInt("Breathing", 998)+")"; 
				break;
			case 2:
				String_Breathing = getString(R.string.BreathingTitle).toUpperCase(Locale.getDefault()) +  ": "+ getString(R.string.Breathing2)+ " ("+pref.getInt("Breathing", 998)+")"; 
				break;
		}
		// Lines are joined with newlines in a fixed item order, and the shared report shows them
		// in that order.
		Report=String_Skin+"\n"+
				String_Heart+"\n"+
				String_Reflex+"\n"+
				String_MuscleTone+"\n"+
				String_Breathing;

		// an unanswered question keeps its default of 998 or 999, pushing the sum to 998 or more
		if (score >= 998) 
		{
			// Toast with an error icon inserted at index 0 of its layout, which places the icon
			// before the message.
			Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.sys_answer_all_questions),
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			LinearLayout toastView = (LinearLayout) toast.getView();
			ImageView Myimage = new ImageView(getApplicationContext());
			Myimage.setImageResource(R.drawable.ic_error);
			toastView.addView(Myimage, 0);
			toast.show();

			// Sends the user back to StartActivity with EXIT set, the same way the restart button
			// does.
			Intent intent_restart = new Intent(getApplicationContext(), StartActivity.class);
			// Return to StartActivity, clearing the activities above it
			intent_restart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent_restart.putExtra("EXIT", true);
			startActivity(intent_restart); // Restart
			
			// Start StartActivity
			Intent i_restart = new Intent(getBaseContext(),
							StartActivity.class);
			startActivityForResult(i_restart, 0);	
		}

		// The reset below runs only after score and Report have been built from the stored values.
		// Writing 999 marks each item unanswered, so coming back here without new answers fails
		// the check above.
		textView_score.setText(String.valueOf(score));
		
		// reset all values
		pref.edit().putInt("Skin", 999).commit();
		pref.edit().putInt("Heart", 999).commit();
		pref.edit().putInt("Reflex", 999).commit();
		pref.edit().putInt("MuscleTone", 999).commit();
		pref.edit().putInt("Breathing", 999).commit();

		// Restart clears the stack down to StartActivity with EXIT true, then starts another
		// StartActivity for a result with request code 0.
		button_restart.setOnClickListener(new OnClickListener() {
				public void onClick(View v) 
				{
					Intent intent = new Intent(getApplicationContext(), StartActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("EXIT", true);
					startActivity(intent); // Restart
			        
			    	// Start StartActivity
				    Intent i = new Intent(getBaseContext(),	StartActivity.class);
				    startActivityForResult(i, 0);			
				}
				});

		// Exit sends the same clear-top intent with EXIT true, without the second start.
		button_exit.setOnClickListener(new OnClickListener()
				{
					public void onClick(View v) 
					{
						Intent intent = new Intent(getApplicationContext(), StartActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("EXIT", true);
						startActivity(intent);
					}
				});
	
		button_sentresult.setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
				// When BuyProVersion equals 1, the counter is skipped and the dialog always opens.
				if (pref.getInt("BuyProVersion", 0) == 1)
					showDialog(DLG);
				else
				{
					// The counter is incremented and saved before the limit test, so every press
					// counts, including refused ones. Presses one to three open the dialog and
					// report 2, 1 and 0 left; the fourth and any later press show the refusal
					// toast.
					int NumberOfSentResult = pref.getInt("NumberOfSentResult", 0);
					NumberOfSentResult++;
					pref.edit().putInt("NumberOfSentResult", NumberOfSentResult).commit();
					if(NumberOfSentResult>3)
					{
						Toast toast = Toast.makeText(getBaseContext(), getString(R.string.sys_only_after_donation), Toast.LENGTH_SHORT);
						// The message TextView is looked up by the platform id and centered only
						// if it is found.
						TextView vi = (TextView) toast.getView().findViewById(android.R.id.message);
						if( vi != null) vi.setGravity(Gravity.CENTER);
						LinearLayout toastView = (LinearLayout) toast.getView();
						ImageView Myimage = new ImageView(getApplicationContext());
						Myimage.setImageResource(R.drawable.ic_error);
						toastView.addView(Myimage, 0);
						toast.show();
					}
					else
					{
						showDialog(DLG);
						Toast.makeText(getBaseContext(),getString(R.string.sys_left)+" "+String.valueOf(3-NumberOfSentResult), Toast.LENGTH_SHORT).show();
					}
				}
				
			}
		});
		
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		// Only DLG builds a dialog; any other id returns null.
		switch (id) {
		case DLG:
			
			dialog = createPatientDialog();
			break;

		default:
			dialog = null;
			break;
		}

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DLG:
			((EditText) dialog.findViewById(TEXT_ID)).setText("");
			break;
		}
	}
	
	/**
	 * View id given to the dialog's EditText so that onPrepareDialog can find it.
	 */
	private static final int TEXT_ID = 0;
	
	String patientname;
	/**
	 * Filled from the calendar when the dialog's positive button is pressed, and read only inside
	 * that handler.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	
	private Dialog createPatientDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(R.string.sys_enter_patient_ID);

		// Plain EditText used as the dialog body; its id is set so that it can be cleared later.
		final EditText input = new EditText(this);
		input.setId(TEXT_ID);
		builder.setView(input);

		builder.setPositiveButton(R.string.sys_Next,
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					patientname=input.getText().toString();
					
					// Date and time are taken at the moment of the press. Day, month, hour and
					// minute are zero-padded to two digits, so day 5 of month index 2 at 9:07
					// gives 05/03 followed by the year, and 09:07.
					Calendar c = Calendar.getInstance();
					mYear = c.get(Calendar.YEAR);
					mMonth = c.get(Calendar.MONTH);
					mMonth++; // Calendar months start at 0
					String Month = String.valueOf(mMonth);
					if(mMonth<10) Month="0"+Month;
					mDay = c.get(Calendar.DAY_OF_MONTH);
					String Day = String.valueOf(mDay);
					if(mDay<10) Day="0"+Day;
					String date = Day + "/" + Month + "/" + String.valueOf(mYear);

					mHour = c.get(Calendar.HOUR_OF_DAY);
					String Hour = String.valueOf(mHour);
					if(mHour<10) Hour="0"+Hour;
					mMinute = c.get(Calendar.MINUTE);
					String Minute = String.valueOf(mMinute);
					if(mMinute<10) Minute="0"+Minute;
					String time = Hour+":"+Minute;
					
					// Report layout: patient name, then date and time separated by a tab, the app
					// name, the item lines, the score with its explanatory string, and a closing
					// block.
					REPORT = getString(R.string.sys_PanientsName)+": "+patientname+"\n"+
								getString(R.string.sys_DateTime)+": "+date+"\t"+time+"\n"+
								"________________________________\n\n"+
								getString(R.string.sys_Test)+": "+getString(R.string.app_name)+
								"\n________________________________\n\n"+
								getString(R.string.sys_Answers)+": "+"\n"+
								Report+"\n"+"\n"+
								getString(R.string.sys_Results)+": "+score+" "+getString(R.string.Scoreinfo)+"\n\n"+
								"__________\n" +
								getString(R.string.sys_Report_intro)+" "+
								getString(R.string.app_name)+
								"\n" +
								"https://play.google.com/store/apps/details?id=com.valritec.apgar"+
								" \n"+
								getString(R.string.sys_Report_end)
								;
					
					// The action set here is replaced by ACTION_SEND below, so the chooser offers
					// targets for a single plain-text send that carries the subject and text
					// extras.
					Intent sharingIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)+"."+" "+patientname);
					sharingIntent.putExtra(Intent.EXTRA_TEXT, REPORT);
	          		
					sharingIntent.setAction(Intent.ACTION_SEND);
	          		// The chooser lets the user pick which app receives the report.
	          		startActivity(Intent.createChooser(sharingIntent, getString(R.string.sys_Upgrade_ExportResults)));
				}// Click
		});
		
		return builder.create();
	}	// Dialog
	
}
