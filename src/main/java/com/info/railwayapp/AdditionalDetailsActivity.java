/*
 * Gathers extra details for a sent report and queues them for upload. Each media button only picks
 * a file name and launches a capture or recorder activity, and onActivityResult keeps or clears
 * that name. btnSendClick copies the form and the three names into one AdditionalInfoDto, stores
 * it, starts the upload service and closes the screen.
 */
package com.info.railwayapp;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.info.comman.CommanFunction;
import com.info.comman.SharedPreference;
import com.info.dbHandl.MyDbHandeler;
import com.info.dto.AdditionalInfoDto;
import com.info.dto.StationNameDto;
import com.info.service.TrafficService;

import java.util.ArrayList;

/**
 * Adds details to a report already sent (its id is in pref grp_id): the place, station, time,
 * the suspect, and a photo, video or audio note. They are queued in additional_details and sent by
 * UploadComplaintService.
 */
public class AdditionalDetailsActivity extends DashBoard {

	/**
	 * The three request codes let onActivityResult tell which launch a result belongs to.
	 */
	public static final int REQUEST_Camera_ACTIVITY_CODE = 147;
	public static final int REQUEST_VIDEO_RECORD = 148;
	public static final int REQUEST_AUDIO_RECORD = 150;

	/**
	 * An empty name means nothing of that kind is attached.
	 */
	String ImageName = "", VedioName = "", AudioFileName = "";
	Spinner spinnerStation, spinnerSuspectType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This call must come before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.additional_details);
		ArrayList<String> stations = new ArrayList<String>();
		// Any failure while reading or parsing the cached station JSON is swallowed, which leaves
		// the station spinner empty.
		try {
			StationNameDto dto = new Gson().fromJson(new MyDbHandeler(this, null, null,
					getPackageManager().getPackageInfo(getPackageName(), 0).versionCode).getStationName(), StationNameDto.class);
			for (StationNameDto.RailwayStation station : dto.getRailwayStation()) {
				stations.add(station.getGRPRailwayStationName());
			}
		} catch (Exception e) {
			// no stations cached yet
		}
		spinnerStation = (Spinner) findViewById(R.id.spinnerStation);
		spinnerStation.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_style, stations));
		spinnerSuspectType = (Spinner) findViewById(R.id.spinnerSuspectType);
		spinnerSuspectType.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_style,
				getResources().getStringArray(R.array.suspicious_type)));
	}

	/**
	 * The name is chosen before the camera starts, so on cancel onActivityResult must clear it
	 * again.
	 */
	public void btnPhotoClick(View v) {
		ImageName = CommanFunction.CreateImageName();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The authority string must match the FileProvider declared for the app, or getUriForFile
		// throws.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.info.railwayapp.provider", CommanFunction.getFileLocation(this, ImageName)));
		startActivityForResult(intent, REQUEST_Camera_ACTIVITY_CODE);
	}

	public void btnVideoClick(View v) {
		VedioName = CommanFunction.CreateVedioName();
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.info.railwayapp.provider", CommanFunction.getFileLocation(this, VedioName)));
		// Recording is capped at 60 seconds.
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
		startActivityForResult(intent, REQUEST_VIDEO_RECORD);
	}

	public void btnAudioClick(View v) {
		startActivityForResult(new Intent(this, RecorderActivity.class), REQUEST_AUDIO_RECORD);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		TextView txtAttached = (TextView) findViewById(R.id.txtAttached);
		// On cancel, only the image or video name is cleared. A cancelled recording keeps any
		// audio name from earlier.
		if (resultCode != RESULT_OK) {
			if (requestCode == REQUEST_Camera_ACTIVITY_CODE) {
				ImageName = "";
			} else if (requestCode == REQUEST_VIDEO_RECORD) {
				VedioName = "";
			}
		} else if (requestCode == REQUEST_AUDIO_RECORD) {
			// The recorder's result intent must be non-null and carry AudioFileName, or the label
			// shows "null" for it.
			AudioFileName = data.getStringExtra("AudioFileName");
		}
		// Example: with only audio "a.3gp" attached, the label reads two spaces followed by
		// "a.3gp".
		txtAttached.setText(ImageName + " " + VedioName + " " + AudioFileName);
	}

	public void btnSendClick(View v) {
		AdditionalInfoDto dto = new AdditionalInfoDto();
		dto.setGRPId(SharedPreference.getSharedPrefer(this, "grp_id"));
		dto.setTentetivePlace(text(R.id.edtTentetivePlace));
		// An empty station list gives a null selection, which is sent as "".
		dto.setRailwayStation(spinnerStation.getSelectedItem() == null ? "" : spinnerStation.getSelectedItem().toString());
		dto.setTentetiveDateTime(text(R.id.edtTentetiveDateTime));
		// The suspect list comes from a string array, so a selection is expected here, and a null
		// one would throw.
		dto.setSuspectType(spinnerSuspectType.getSelectedItem().toString());
		dto.setSuspectName(text(R.id.edtSuspectName));
		dto.setSuspectHuliaDescription(text(R.id.edtSuspectHuliaDescription));
		dto.setSuspectBerthNo(text(R.id.edtSuspectBerthNo));
		dto.setSuspectPNR(text(R.id.edtSuspectPNR));
		dto.setImageName(ImageName);
		dto.setVideoName(VedioName);
		dto.setAudioName(AudioFileName);
		// The details are stored before the service starts, so the service finds them waiting.
		new TrafficService(this).AddAdditionalDetails(dto);
		startService(new Intent(this, UploadComplaintService.class));
		Toast.makeText(this, "Information Sending...", Toast.LENGTH_LONG).show();
		finish();
	}

	/**
	 * Fields are trimmed, so text of only spaces is sent as "".
	 */
	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString().trim();
	}

	public void btnBackClick(View v) {
		finish();
	}
}
