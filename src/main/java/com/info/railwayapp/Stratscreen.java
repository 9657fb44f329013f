package com.info.railwayapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.info.comman.SharedPreference;
import com.info.dto.AddDto;

import java.util.ArrayList;

/**
 * The launcher: a splash while the ads download, then the first run asks for the phone number and
 * later starts go through the language screen to the home screen.
 */
public class Stratscreen extends DashBoard {

	public static ArrayList<AddDto> addList = new ArrayList<AddDto>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stratscreen);
		new DownloadAdd().execute();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i;
				if (SharedPreference.getSharedPrefer(getApplicationContext(), "transporter_contact").equals("0")) {
					i = new Intent(getApplicationContext(), EnterContactNumberActivity.class);
				} else {
					i = new Intent(getApplicationContext(), ChangeLanguageActivity.class);
				}
				i.putExtra("from", "start");
				startActivity(i);
				finish();
			}
		}, 2000);
	}
}
