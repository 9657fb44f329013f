/*
 * Lists the responder summary entries attached to a feedback record as complaint_holder rows. Each
 * row shows the description as its title and a date-time rebuilt from the formatted summary time,
 * with the message line and imageView1 hidden. Backgrounds alternate by position.
 */
package com.info.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.info.commonFunction.CommonFunction;
import com.info.dto.FeedbackReportDto;
import com.info.railwayapp.R;

import java.util.ArrayList;
import java.util.List;

public class ResponderSummeryFeedbackAdapter extends BaseAdapter {
	Context context;
	List<FeedbackReportDto.FeedbackPush> list = new ArrayList<FeedbackReportDto.FeedbackPush>();

	public ResponderSummeryFeedbackAdapter(Context context, List<FeedbackReportDto.FeedbackPush> list) {
		this.list = list;
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int arg0) {
		return list.size();
	}

	public long getItemId(int arg0) {
		// The feedback id is turned into a string and parsed to a long; a non-numeric value throws
		// NumberFormatException.
		return Long.parseLong(String.valueOf(list.get(arg0).getFeedBackId()));
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.complaint_holder, null);
		LinearLayout layoutLinear = (LinearLayout) view.findViewById(R.id.linearLayout1);
		TextView txttitle = (TextView) view.findViewById(R.id.txtTitle);
		TextView txtmsg = (TextView) view.findViewById(R.id.txtMsg);
		ImageView imgnews = (ImageView) view.findViewById(R.id.imgNews);
		TextView txtdate = (TextView) view.findViewById(R.id.txtMsgDate);
		ImageView imgV = (ImageView) view.findViewById(R.id.imageView1);
		// The icon and message line are hidden, leaving only the title and date visible.
		imgV.setVisibility(View.GONE);
		// A null description throws here.
		txttitle.setText(list.get(position).getDescription().trim());
		txtmsg.setVisibility(View.GONE);
		String dateTime = list.get(position).getSummaryDateTimeFormated();
		// The summary time must split into at least three space-separated parts; otherwise
		// indexing throws, since nothing catches it.
		String[] dateTimearry = dateTime.split(" ");
		String date = dateTimearry[0];
		String time = dateTimearry[1];
		String timeDiv = dateTimearry[2];
		dateTime = CommonFunction.getConvertDate(date) + " " + time + " " + timeDiv;
		txtdate.setText(dateTime);
		// Odd positions are grey and even ones white.
		if (position % 2 != 0) {
			view.setBackgroundColor(Color.parseColor("#EDEDEF"));
		} else {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		return view;
	}
}
