package com.info.railwayapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.info.comman.CommanFunction;

/**
 * Records an audio note for a report form into MPGRP/ and returns it to the form (request 150)
 * in the extras AudioString (the file's path) and AudioFileName (its name, as the forms store it).
 */
public class RecorderActivity extends Activity {

	MediaRecorder recorder;
	String AudioFileName;
	String AudioString;
	TextView txtStatus;
	Button btnStart, btnStop, btnUse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recorder);
		txtStatus = (TextView) findViewById(R.id.txtRecordStatus);
		btnStart = (Button) findViewById(R.id.btnStartRecord);
		btnStop = (Button) findViewById(R.id.btnStopRecord);
		btnUse = (Button) findViewById(R.id.btnUseRecord);
		btnStop.setEnabled(false);
		btnUse.setEnabled(false);
		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AudioFileName = System.currentTimeMillis() + ".3gp";
				AudioString = CommanFunction.getFileLocation(RecorderActivity.this, AudioFileName).getAbsolutePath();
				recorder = new MediaRecorder();
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.setOutputFile(AudioString);
				try {
					recorder.prepare();
					recorder.start();
				} catch (Exception e) {
					Log.e("RecorderActivity", "cannot record", e);
					recorder.release();
					recorder = null;
					txtStatus.setText(R.string.recorder_failed);
					return;
				}
				txtStatus.setText(R.string.recorder_recording);
				btnStart.setEnabled(false);
				btnStop.setEnabled(true);
				btnUse.setEnabled(false);
			}
		});
		btnStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopRecording();
				txtStatus.setText(R.string.recorder_recorded);
				btnStart.setEnabled(true);
				btnStop.setEnabled(false);
				btnUse.setEnabled(true);
			}
		});
		btnUse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent result = new Intent();
				result.putExtra("AudioString", AudioString);
				result.putExtra("AudioFileName", AudioFileName);
				setResult(RESULT_OK, result);
				finish();
			}
		});
	}

	private void stopRecording() {
		if (recorder != null) {
			recorder.stop();
			recorder.release();
			recorder = null;
		}
	}

	public void btnBackClick(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		stopRecording();
		super.onDestroy();
	}
}
