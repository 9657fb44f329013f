/*
 * Lists feedback and complaint records as complaint_holder rows showing the category name, an
 * optional description and a reformatted send time, with alternating row backgrounds. Each row's
 * linearLayout1 gets its own click listener that opens the feedbackComplaintDetails screen. The
 * listener passes that record's fields and the record itself as intent extras. The list comes from
 * the caller and is kept by reference.
 */
package com.info.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.info.dto.FeedbackReportDto;
import com.info.railwayapp.R;
import com.info.railwayapp.feedbackComplaintDetails;

import java.util.ArrayList;
import java.util.List;

public class FeedbackComplainAdapter extends BaseAdapter {
	Context context;

	List<FeedbackReportDto.GRPFeedbackComplaint> list = new ArrayList<FeedbackReportDto.GRPFeedbackComplaint>();
	public FeedbackComplainAdapter(Context context, List<FeedbackReportDto.GRPFeedbackComplaint> list) {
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
		// The feedback id is a string and is parsed here, so a non-numeric or null id throws
		// instead of returning an id.
		return Long.parseLong(list.get(arg0).getFeedBackId());
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.complaint_holder, null);

		LinearLayout layoutLinear = (LinearLayout) view.findViewById(R.id.linearLayout1);
		TextView txttitle = (TextView) view.findViewById(R.id.txtTitle);
		TextView txtmsg = (TextView) view.findViewById(R.id.txtMsg);
		ImageView imgnews = (ImageView) view.findViewById(R.id.imgNews);
		final TextView txtdate = (TextView) view.findViewById(R.id.txtMsgDate);

		// Held in a final local so the click listener created below still refers to this row's
		// record after getView returns.
		final FeedbackReportDto.GRPFeedbackComplaint feedbackComplaintDto = list.get(position);

		txttitle.setText(list.get(position).getCategoryName().trim());

		// The description line is shown only for a non-null, non-empty value; otherwise it is set
		// to GONE so the row collapses to title and date.
		if (list.get(position).getDescription() != null && !list.get(position).getDescription().equalsIgnoreCase("")) {
			txtmsg.setVisibility(View.VISIBLE);
			txtmsg.setText(list.get(position).getDescription().trim());
		} else {
			txtmsg.setVisibility(View.GONE);
		}

		// The send time is expected as three space-separated parts, such as "<date> 10:15 AM".
		// Only the first part passes through CommonFunction.getConvertDate; the time and marker
		// are appended unchanged.
		String dateTime = list.get(position).getSendTime();

		try {

			String[] dateTimearry = dateTime.split(" ");
			String date = dateTimearry[0];
			String time = dateTimearry[1];
			String timeDiv = dateTimearry[2];
			dateTime = CommonFunction.getConvertDate(date) + " " + time + " " + timeDiv;
			txtdate.setText(dateTime);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Odd positions get the grey background and even positions white, so neighbouring rows
		// alternate.
		if (position % 2 != 0) {
			view.setBackgroundColor(Color.parseColor("#EDEDEF"));
		} else {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		layoutLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, feedbackComplaintDetails.class);
				intent.putExtra("ComplaintIdFeedback", feedbackComplaintDto.getFeedBackId());
				intent.putExtra("DescriptionFeedback", feedbackComplaintDto.getDescription());
				intent.putExtra("SendTimeFeedback", feedbackComplaintDto.getSendTimeFormated());
				intent.putExtra("LatitudeFeedback", feedbackComplaintDto.getLatitude());
				intent.putExtra("LongtitudeFeedback", feedbackComplaintDto.getLongtitude());
				intent.putExtra("statusFeedback", feedbackComplaintDto.getStatus());
				// The whole record travels as one extra, so GRPFeedbackComplaint must be
				// Serializable or Parcelable for this putExtra to compile.
				intent.putExtra("responderSummaryFeedback", feedbackComplaintDto);
				// Runs before startActivity, so a null feedbackPush list would throw here and the
				// details screen would not open.
				Log.e("data.........", "" + feedbackComplaintDto.getFeedbackPush().size());
				context.startActivity(intent);
			}
		});

		return view;

	}

}
