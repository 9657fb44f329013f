/*
 * Lets the user choose English or Hindi, applies the choice to the app's resource locale and saves
 * its index as last_language in "ContactFile" preferences. initialize reapplies a saved index and,
 * when "from" is "start", jumps straight to RailwayMainActivity. Otherwise the spinner records a
 * position that onClick applies before opening the main screen.
 */
package com.info.railwayapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

public class ChangeLanguageActivity extends Activity {

	SharedPreferences preferences;
	
	/**
	 * lastlanguage is the saved index, or 2 if none was saved. selectedlanguage holds the spinner
	 * position, which matches the languages array order.
	 */
	int lastlanguage,selectedlanguage;
	String from;
	Dialog helpDialog;
	
	/**
	 * The order matters: position 0 maps to English and 1 to Hindi in setLanguage.
	 */
	private String[] languages={"English","Hindi"};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.change_language);
		from =getIntent().getExtras().getString("from");
		
		initialize();
		
		Spinner spinner = (Spinner) findViewById(R.id.spinner1);		
		spinner.setPrompt("Select Language");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_style_dropdown, languages);
		adapter.setDropDownViewResource(R.layout.spinner_style);
		spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id) {
					// The spinner reports its initial position as well, so without any user change
					// selectedlanguage stays 0 (English).
					selectedlanguage = position;					
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) { }
			});
                    
	}	
	
	public void btnBackClick(View v)
	{
		finish();
	}
	
	/**
	 * Index 0 gives English and 1 gives locale "hi"; any other index falls back to English. The
	 * raw index is saved either way, so 5 would be stored as 5.
	 */
	public void setLanguage(int indx) {
		Configuration config = new Configuration();
		switch (indx) {
		case 0:
			config.locale = Locale.ENGLISH;
			break;
		case 1:
			config.locale = new Locale("hi");
			break;

		default:
			config.locale = Locale.ENGLISH;
			break;
		}
		// commit writes synchronously, so the choice is saved before the configuration changes and
		// the next screen starts.
		preferences.edit().putInt("last_language", indx).commit();
		// Changes the locale for resources loaded after this point. That is why each caller then
		// starts RailwayMainActivity, so its text loads in the new language.
		getResources().updateConfiguration(config, null);
		
	}
	public void initialize()
	{
	TextView txt = (TextView)findViewById(R.id.txtpagetitle);
	txt.setText(getResources().getString(R.string.change_language));
	preferences = this.getSharedPreferences("ContactFile",
			Context.MODE_PRIVATE);
	
	// 2 lies outside the valid indices 0 and 1, so it marks that no language has ever been chosen.
	lastlanguage= preferences.getInt("last_language", 2);

	
	// A saved language is reapplied on every visit. Only a "start" launch skips the picker, and
	// onCreate still builds the spinner before that finish takes effect.
	if (lastlanguage!=2) {
		setLanguage(lastlanguage);
		if (from.equals("start")) {
			Intent mainIntent = new Intent(getBaseContext(),
					RailwayMainActivity.class);
			
			startActivity(mainIntent);
			finish();
		}
	}
	}
	
	/**
	 * Both branches apply the selection and open the main screen. The non-start branch adds
	 * CLEAR_TOP so an existing main screen in the stack is reused rather than stacked again.
	 */
	public void onClick(View view) {
		if (from.equals("start")) {
			setLanguage(selectedlanguage);
			Intent mainIntent = new Intent(getBaseContext(),RailwayMainActivity.class);			
			startActivity(mainIntent);
			finish();
		}
        else {        	
        	setLanguage(selectedlanguage);
			Intent mainIntent = new Intent(getApplicationContext(),RailwayMainActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainIntent);
			finish();
		}
	}
	
	public void BtnClick(View v)
	{
		switch (v.getId()) {
		case R.id.btnhelpicon:
			ShowHelpDailog(getResources().getString(R.string.change_language));
			break;

		default:
			break;
		}
	}
	/**
	 * Builds a new dialog on each call and keeps it in helpDialog, so the close button dismisses
	 * the most recent one.
	 */
	private void ShowHelpDailog(String title) {
		helpDialog = new Dialog(this);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialog);
		Button btnOKD = (Button) helpDialog.findViewById(R.id.btnCloseD);
		TextView txttitle = (TextView) helpDialog.findViewById(R.id.txttitle);
		TextView txtdetail = (TextView) helpDialog
				.findViewById(R.id.txtdetail);

		txttitle.setText(title);
		txtdetail.setText(R.string.change_languate_help);
		
		btnOKD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				helpDialog.dismiss();
			}
		});
		helpDialog.show();
	}
}
