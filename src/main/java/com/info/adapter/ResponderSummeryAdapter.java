/*
 * Lists responder summary entries for a complaint as complaint_holder rows. The description is the
 * title, the message line and imageView1 are hidden, and a date-time is rebuilt from the entry's
 * formatted summary time. Rows alternate between grey and white backgrounds, and the list is the
 * caller's own, held by reference.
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
import com.info.dto.GetComplaintDtoNew;
import com.info.railwayapp.R;

import java.util.ArrayList;
import java.util.List;

public class ResponderSummeryAdapter extends BaseAdapter {
	Context context;

	List<GetComplaintDtoNew.ComplaintPush> list = new ArrayList<GetComplaintDtoNew.ComplaintPush>();
	public ResponderSummeryAdapter(Context context, List<GetComplaintDtoNew.ComplaintPush> list) {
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
		// The GRP id is turned into a string and parsed back, so any numeric type works, but a
		// non-numeric string throws NumberFormatException.
		return Long.parseLong(String.valueOf(list.get(arg0).getGRPId()));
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
		// The icon in the shared complaint_holder layout is hidden for summary rows.
		imgV.setVisibility(View.GONE);

		GetComplaintDtoNew.ComplaintPush complaintpushDto = list.get(position);

		txttitle.setText(list.get(position).getDescription().trim());

		// Only the title line carries text here, so the message line is collapsed.
		txtmsg.setVisibility(View.GONE);

		String dateTime = list.get(position).getSummaryDateTimeFormated();

		// Expects three space-separated parts, such as "<date> 03:40 PM" giving the converted date
		// plus " 03:40 PM". With no try block, fewer parts throw ArrayIndexOutOfBoundsException
		// out of getView.
		String[] dateTimearry = dateTime.split(" ");

		String date = dateTimearry[0];
		String time = dateTimearry[1];
		String timeDiv = dateTimearry[2];
		dateTime = CommonFunction.getConvertDate(date) + " " + time + " " + timeDiv;

		txtdate.setText(dateTime);

		if (position % 2 != 0) {
			view.setBackgroundColor(Color.parseColor("#EDEDEF"));
		} else {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		return view;

	}

}
