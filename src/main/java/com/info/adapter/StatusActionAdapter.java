/*
 * Shows the actions taken on a complaint, one complaint_status_action row per ComplaintAction.
 * Each optional field (description, crime flag, FIR number, section, thana, district,
 * investigation officer, transfer target and reason) has its own container. A container is hidden
 * when its value is null or empty and shown with the value otherwise, so a row lists only the
 * fields that action carries. Every row also shows a converted summary date-time and a background
 * that alternates with position.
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

public class StatusActionAdapter extends BaseAdapter {
	Context context;

	List<GetComplaintDtoNew.ComplaintAction> list = new ArrayList<GetComplaintDtoNew.ComplaintAction>();

	public StatusActionAdapter(Context context, List<GetComplaintDtoNew.ComplaintAction> list) {
		this.list = list;
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int arg0) {
		// Unlike most of the sibling adapters, this returns the action record itself.
		return list.get(arg0);
	}

	public long getItemId(int arg0) {
		// The GRP id is stringified and parsed to a long; a non-numeric value throws
		// NumberFormatException.
		return Long.parseLong(String.valueOf(list.get(arg0).getGRPId()));
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.complaint_status_action, null);

		LinearLayout layoutLinear = (LinearLayout) view.findViewById(R.id.linearLayout1);

		// These layoutN containers each wrap one field and its label, and their visibility is
		// toggled below.
		LinearLayout description = (LinearLayout) view.findViewById(R.id.layout2);
		LinearLayout isCrime = (LinearLayout) view.findViewById(R.id.layout3);
		LinearLayout fir = (LinearLayout) view.findViewById(R.id.layout4);
		LinearLayout section = (LinearLayout) view.findViewById(R.id.layout5);
		LinearLayout thana = (LinearLayout) view.findViewById(R.id.layout6);
		LinearLayout district = (LinearLayout) view.findViewById(R.id.layout7);
		LinearLayout investigationOfficer = (LinearLayout) view.findViewById(R.id.layout8);
		LinearLayout transfferTo = (LinearLayout) view.findViewById(R.id.layout9);
		LinearLayout reason = (LinearLayout) view.findViewById(R.id.layout10);
		LinearLayout linearLayout1 = (LinearLayout) view.findViewById(R.id.linearLayout1);

		TextView txttitle = (TextView) view.findViewById(R.id.txtTitle);
		TextView txtIsCrime = (TextView) view.findViewById(R.id.txtIsCrime);
		TextView txtmsg = (TextView) view.findViewById(R.id.txtMsg);
		TextView txtSection = (TextView) view.findViewById(R.id.txtSection);
		TextView txtThana = (TextView) view.findViewById(R.id.txtThana);
		TextView txtDistrict = (TextView) view.findViewById(R.id.txtDistrict);
		TextView txtInvestigation = (TextView) view.findViewById(R.id.txtInvestigationOfficer);
		TextView txttoTranser = (TextView) view.findViewById(R.id.txtTransfferTo);
		TextView txtReason = (TextView) view.findViewById(R.id.txtReason);
		// This looks up R.id.txtMsg, the same view txtmsg holds, so the FIR number is written into
		// the txtMsg view.
		TextView txtFir = (TextView) view.findViewById(R.id.txtMsg);
		ImageView imgnews = (ImageView) view.findViewById(R.id.imgNews);
		TextView txtdate = (TextView) view.findViewById(R.id.txtMsgDate);
		ImageView img1 = (ImageView) view.findViewById(R.id.imageView1);
		// The row icon is always hidden in this list.
		img1.setVisibility(View.GONE);

		GetComplaintDtoNew.ComplaintAction complaintActionDto = list.get(position);

		// Every field check uses the same rule: null or "" hides the container. A whitespace-only
		// value still counts as present and shows, trimmed here to blank text.
		if (complaintActionDto.getDescription() == null || complaintActionDto.getDescription().equalsIgnoreCase("")){
			description.setVisibility(View.GONE);
		} else {
			description.setVisibility(View.VISIBLE);
			txttitle.setText(list.get(position).getDescription().trim());
		}

		if (complaintActionDto.getIsCrime() == null || complaintActionDto.getIsCrime().equalsIgnoreCase("")){
			isCrime.setVisibility(View.GONE);
		} else {
			isCrime.setVisibility(View.VISIBLE);
			txtIsCrime.setText(list.get(position).getIsCrime().trim());
		}

		// Logs the FIR value with "hii" appended, so an absent value prints as "nullhii".
		Log.e("complaintActionDto.getFIRNo()", complaintActionDto.getFIRNo() + "hii");
		if (complaintActionDto.getFIRNo() == null || complaintActionDto.getFIRNo().equalsIgnoreCase("")){
			fir.setVisibility(View.GONE);
		} else {
			fir.setVisibility(View.VISIBLE);
			// Description, crime flag and FIR number are trimmed, while the fields below are set
			// as received.
			txtFir.setText(list.get(position).getFIRNo().trim());
		}

		if (complaintActionDto.getSection() == null || complaintActionDto.getSection().equalsIgnoreCase("")){
			section.setVisibility(View.GONE);
		} else {
			section.setVisibility(View.VISIBLE);
			// Section and the fields after it go into the TextView untrimmed.
			txtSection.setText(complaintActionDto.getSection());
		}

		if (complaintActionDto.getThana() == null || complaintActionDto.getThana().equalsIgnoreCase("")){
			thana.setVisibility(View.GONE);
		} else {
			thana.setVisibility(View.VISIBLE);
			txtThana.setText(complaintActionDto.getThana());
		}

		if (complaintActionDto.getDistrict() == null || complaintActionDto.getDistrict().equalsIgnoreCase("")){
			district.setVisibility(View.GONE);
		} else {
			district.setVisibility(View.VISIBLE);
			txtDistrict.setText(complaintActionDto.getDistrict());
		}

		if (complaintActionDto.getInvestigationOfficer() == null || complaintActionDto.getInvestigationOfficer().equalsIgnoreCase("")){
			investigationOfficer.setVisibility(View.GONE);
		} else {
			investigationOfficer.setVisibility(View.VISIBLE);
			txtInvestigation.setText(complaintActionDto.getInvestigationOfficer());
		}

		if (complaintActionDto.getTransfferTo() == null || complaintActionDto.getTransfferTo().equalsIgnoreCase("")){
			transfferTo.setVisibility(View.GONE);
		} else {
			transfferTo.setVisibility(View.VISIBLE);
			txttoTranser.setText(complaintActionDto.getTransfferTo());
		}

		if (complaintActionDto.getReason() == null || complaintActionDto.getReason().equalsIgnoreCase("")){
			reason.setVisibility(View.GONE);
		} else {
			reason.setVisibility(View.VISIBLE);
			txtReason.setText(complaintActionDto.getReason());
		}

		// The summary time must have three space-separated parts, such as "<date> 09:05 AM"; the
		// first is converted and the other two are kept. Fewer parts throw out of getView.
		String dateTime = list.get(position).getSummaryDateTimeFormated();

		String[] dateTimearry = dateTime.split(" ");

		String date = dateTimearry[0];
		String time = dateTimearry[1];
		String timeDiv = dateTimearry[2];
		dateTime = CommonFunction.getConvertDate(date) + " " + time + " " + timeDiv;

		txtdate.setText(dateTime);

		// Odd rows are grey and even rows white.
		if (position % 2 != 0) {
			view.setBackgroundColor(Color.parseColor("#EDEDEF"));
		} else {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		return view;

	}

}
