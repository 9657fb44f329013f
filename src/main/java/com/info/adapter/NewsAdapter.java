/*
 * Renders ComplaintDto entries as news_holder rows showing the title, a message cut down to a
 * preview length and the message date, all trimmed. The list is the caller's own, held by
 * reference, and every row gets the same white background.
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
import android.widget.TextView;

import com.info.dto.ComplaintDto;
import com.info.railwayapp.R;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {
	Context context;

	ArrayList<ComplaintDto> list = new ArrayList<ComplaintDto>();

	public NewsAdapter(Context context, ArrayList<ComplaintDto> list) {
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
		// The row id is the entry's own id, not its position.
		return list.get(arg0).getId();

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.news_holder, null);
		TextView txttitle = (TextView) view.findViewById(R.id.txtTitle);
		TextView txtmsg = (TextView) view.findViewById(R.id.txtMsg);
		ImageView imgnews = (ImageView) view.findViewById(R.id.imgNews);
		TextView txtdate = (TextView) view.findViewById(R.id.txtMsgDate);

		txttitle.setText(list.get(position).getTitle().trim());
		// A null message would throw on the length check below.
		String modifiedTxt = list.get(position).getMsg();
		// Messages over 30 characters keep only their first 30 plus "....". A 45-character message
		// becomes 30 characters followed by "....", while one of exactly 30 is shown whole.
		if (modifiedTxt.length() > 30) {
			String shortMsg = "" + list.get(position).getMsg();
			shortMsg = shortMsg.substring(0, 30) + "....";
			modifiedTxt = shortMsg.trim();
		}
		txtmsg.setText(modifiedTxt.trim());
		if (list.get(position).getImgBitMap() != null) {
			Log.e("In If", "TO SET IMAGE ON BITMAP");
		} else {
			Log.e("In else", "TO SET IMAGE ON BITMAP");
		}

		// The date is shown as stored, trimmed, without the date conversion the other adapters
		// apply.
		txtdate.setText(list.get(position).getMsgDate().trim());
		if (position % 2 != 0) {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		} else {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		return view;

	}

}
