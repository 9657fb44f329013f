/*
 * Shows the text passed in the launching intent's "revertMsg" extra on a page with the help button
 * hidden; Back finishes the screen.
 */
package com.info.railwayapp;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Gcm_demo_clientActivity extends DashBoard
{

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.revert_msg_page);

		Button helpBtn = (Button) findViewById(R.id.btnhelpicon);

		helpBtn.setVisibility(View.INVISIBLE);

		// The launching intent must carry extras, because getExtras is dereferenced directly.
		String MSg = getIntent().getExtras().getString("revertMsg");

		TextView txtRevertMsg = (TextView) findViewById(R.id.txtRevertMsg);

		txtRevertMsg.setText(MSg);

	}

	public void btnBackClick(View v)
	{
		finish();
	}

}
