/*
 * Adapts a list of complaint records to rows of a list view. For each position, getView inflates a
 * fresh row and fills in the category, the description when there is one, and the reformatted send
 * time, then shades odd rows gray. Tapping a row saves its GRP id in shared preferences under
 * grp_id and opens GetComplaintDetails, passing the complaint's fields and its push, feedback and
 * action data as intent extras.
 */
package com.info.railwayapp;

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

import com.info.comman.SharedPreference;
import com.info.commonFunction.CommonFunction;
import com.info.dto.GetComplaintDtoNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class MygetComplaintAdapter extends BaseAdapter {

	List<GetComplaintDtoNew.GRPComplaint> list = new ArrayList<GetComplaintDtoNew.GRPComplaint>(); 
	Context context;
	
	public MygetComplaintAdapter(Context context2, List<GetComplaintDtoNew.GRPComplaint> list2) 
	{
		list = list2;
		context = context2;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The row id is the GRP id parsed as a long, so it must be a decimal integer string; null
		// or any other text throws NumberFormatException.
		return Long.parseLong(list.get(arg0).getGRPId());
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		// The recycled view in arg1 is never reused, so each call builds its own row and click
		// listener for this position.
		View vi=LayoutInflater.from(context).inflate(R.layout.complaint_holder, null);

		LinearLayout lm=(LinearLayout)vi.findViewById(R.id.linearLayout1);

		TextView Title=(TextView)vi.findViewById(R.id.txtTitle);
		TextView Msg=(TextView)vi.findViewById(R.id.txtMsg);
		ImageView imgNews=(ImageView)vi.findViewById(R.id.imgNews);
		TextView MsgDate = (TextView)vi.findViewById(R.id.txtMsgDate);
		
		final GetComplaintDtoNew.GRPComplaint getComplaintDto = list.get(arg0);		

		String category = list.get(arg0).getCategoryName().trim()
				.toString();
		Title.setText(category);

		
		String desc = "";
		
		// A null or empty description hides the text view with GONE so it takes no space.
		if(list.get(arg0).getDescription() == null || list.get(arg0).getDescription().equalsIgnoreCase("")){
			Msg.setVisibility(View.GONE);
		}else{
			Msg.setVisibility(View.VISIBLE);
			desc = list.get(arg0).getDescription().trim().toString();
			Msg.setText(desc);
		} 

		String senddate = list.get(arg0)
				.getSendTime();

		// send time is "date time am/pm"
		String[] data = senddate.split(" ");
		// The split must give at least three parts, or this throws ArrayIndexOutOfBoundsException;
		// any parts after the third are dropped. Only the date part goes through getConvertDate.
		String date = data[0];
		String time = data[1];
		String ampm = data[2];
		MsgDate.setText(CommonFunction.getConvertDate(date)+" "+time+" "+ampm);

		
		
		// Position 3 gives 3 % 2 = 1, so the row is gray #EDEDEF; position 4 gives 0, so it is
		// white.
		if(arg0 % 2 != 0){
			vi.setBackgroundColor(Color.parseColor("#EDEDEF"));
		}else{
			vi.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		
		lm.setOnClickListener(new View.OnClickListener() {
			
			@Override 
			public void onClick(View v) { 
				Intent I_openPage = new Intent(context, GetComplaintDetails.class); 
				SharedPreference.setSharedPrefer(context,
						"grp_id", getComplaintDto.getGRPId());

				I_openPage.putExtra("ComplaintId", getComplaintDto.getGRPId()); 
				I_openPage.putExtra("Description", getComplaintDto.getDescription());
				I_openPage.putExtra("SendTime", getComplaintDto.getSendTime());
				I_openPage.putExtra("Latitude", getComplaintDto.getLatitude());
				I_openPage.putExtra("Longtitude", getComplaintDto.getLongtitude());
				I_openPage.putExtra("status", getComplaintDto.getStatus());
				// Each cast works only if the returned object is Serializable at run time;
				// otherwise the tap throws ClassCastException.
				I_openPage.putExtra("responderSummary", (Serializable) getComplaintDto.getComplaintPush());
				I_openPage.putExtra("viewFeedback", (Serializable) getComplaintDto.getComplaintFeedback());
				I_openPage.putExtra("statusAction", (Serializable) getComplaintDto.getComplaintAction());
				
				Log.e("data.........", ""+getComplaintDto.getComplaintFeedback());
				
				context.startActivity(I_openPage);

			}
		}); 
		
		return vi;
		
	}

}
