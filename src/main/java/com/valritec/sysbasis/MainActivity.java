/*
 * When the PRO button is tapped, opens a chooser to send a plain-text message with a fixed
 * subject, one recipient and a body built from four upgrade-related string resources.
 */
package com.valritec.sysbasis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Button buttonPRO = (Button) findViewById(R.id.buttonPRO);

		buttonPRO.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						"\u041f\u0440\u0435\u0438\u043c\u0443\u0449\u0435\u0441\u0442\u0432\u0430 PRO-\u0432\u0435\u0440\u0441\u0438\u0438. ");
				String aEmailList[] = { "developer@mail.example" };

				sharingIntent.putExtra(Intent.EXTRA_EMAIL, aEmailList);
				// The four resource strings are joined with newlines, one per line of the body.
				sharingIntent.putExtra(
						Intent.EXTRA_TEXT,
						getString(R.string.sys_Ugrade_No_ads) + "\n"
								+ getString(R.string.sys_Upgrade_ExportResults)
								+ "\n"
								+ getString(R.string.sys_Ugrade_donate_to_developer)
								+ "\n"
								+ getString(R.string.sys_Upgrade_Minimum_price));
				// createChooser with an empty title lets the user pick any app that handles
				// ACTION_SEND.
				startActivity(Intent.createChooser(sharingIntent, ""));
			}
		});
	}
}
