/*
 * Lists the feedback entries recorded on a complaint as complaint_view_holder rows. A row shows
 * the description as its title, an optional suggestion, the satisfaction, quality-of-response and
 * description-type values, and a converted summary date-time. The message line and imageView1 are
 * hidden, and backgrounds alternate by position. The caller's list is held by reference.
 */
package com.info.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.info.commonFunction.CommonFunction;
import com.info.dto.GetComplaintDtoNew;
import com.info.railwayapp.R;

import java.util.ArrayList;
import java.util.List;

public class ViewFeedbackAdapter extends BaseAdapter {
	Context context;

	List<GetComplaintDtoNew.ComplaintFeedback> list = new ArrayList<GetComplaintDtoNew.ComplaintFeedback>();

	public ViewFeedbackAdapter(Context context, List<GetComplaintDtoNew.ComplaintFeedback> list) {
		this.list = list;
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int arg0) {
		// Returns the feedback record at that position.
		return list.get(arg0);
	}

	public long getItemId(int arg0) {
		// The GRP id is stringified and parsed to a long; a non-numeric value throws
		// NumberFormatException.
		return Long.parseLong(String.valueOf(list.get(arg0).getGRPId()));
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.complaint_view_holder, null);
		LinearLayout layoutLinear = (LinearLayout) view.findViewById(R.id.linearLayout1);
		LinearLayout linearSugesstion = (LinearLayout) view.findViewById(R.id.layout3);

		TextView txttitle = (TextView) view.findViewById(R.id.txtTitle);
		TextView txtmsg = (TextView) view.findViewById(R.id.txtMsg);
		ImageView imgnews = (ImageView) view.findViewById(R.id.imgNews);
		TextView txtdate = (TextView) view.findViewById(R.id.txtMsgDate);
		TextView txtSuggesion = (TextView) view.findViewById(R.id.txtSuggesion);
		TextView txtSatisfaction = (TextView) view.findViewById(R.id.txtSatisfaction);
		TextView txtQualityOfResponse = (TextView) view.findViewById(R.id.txtQualityOfResponse);
		TextView txtDescriptionType = (TextView) view.findViewById(R.id.txtDescriptionType);

		ImageView imgV = (ImageView) view.findViewById(R.id.imageView1);
		// The row icon is hidden for every feedback entry.
		imgV.setVisibility(View.GONE);

		GetComplaintDtoNew.ComplaintFeedback complaintfeedbackDto = list.get(position);

		// The description is trimmed for the title, so a null description throws.
		txttitle.setText(list.get(position).getDescription().trim());
		txtmsg.setVisibility(View.GONE);

		String suggesion = list.get(position).getSuggesion();
		// The suggestion container (layout3) is collapsed when the suggestion is null or empty,
		// and shown with the raw text otherwise.
		if (suggesion == null || suggesion.equalsIgnoreCase("")){
			linearSugesstion.setVisibility(View.GONE);
		} else {
			linearSugesstion.setVisibility(View.VISIBLE);
			txtSuggesion.setText(suggesion);
		}

		// These three are set with no check, so their rows stay visible even when a value is
		// empty.
		txtSatisfaction.setText(list.get(position).getSatisfaction());
		txtQualityOfResponse.setText(list.get(position).getQualityOfResponse());
		txtDescriptionType.setText(list.get(position).getDescriptionType());

		String dateTime = list.get(position).getSummaryDateTimeFormated();

		// Splits a value like "<date> 11:20 PM" into date, time and marker; fewer than three parts
		// throw, since nothing catches the error.
		String[] dateTimearry = dateTime.split(" ");
		String date = dateTimearry[0];
		String time = dateTimearry[1];
		String timeDiv = dateTimearry[2];
		// Logs the date part before it is converted.
		Log.e("date...", date);
		dateTime = CommonFunction.getConvertDate(date) + " " + time + " " + timeDiv;
		txtdate.setText(dateTime);
		// Odd positions are grey and even positions white.
		if (position % 2 != 0) {
			view.setBackgroundColor(Color.parseColor("#EDEDEF"));
		} else {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		return view;
	}
}
