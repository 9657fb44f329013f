/*
 * Shows help images as a list, one helpimage row per ImgDto entry, each holding a single
 * ImageView. A row uses the entry's bitmap when one is set and falls back to the entry's drawable
 * resource id otherwise.
 */
package com.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.info.dto.ImgDto;
import com.info.railwayapp.R;

import java.util.ArrayList;

public class MyListAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	int which = 0;
	ArrayList<ImgDto> list = new ArrayList<ImgDto>();

	public MyListAdapter(Context context, ArrayList<ImgDto> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int arg0) {
		return list.size();
	}

	public long getItemId(int arg0) {
		// Every row reports id 0, whatever its position.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater field is reassigned on each call from the stored context.
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.helpimage, null);
		ImageView imgHelp = (ImageView) view.findViewById(R.id.imgHelp);
		// With no bitmap, the entry's drawable value is used as a resource id.
		if (list.get(position).getImageBitMap() == null) {
			imgHelp.setImageResource(list.get(position).getImagedrawable());
		} else {
			imgHelp.setImageBitmap(list.get(position).getImageBitMap());
		}
		return view;


	}

}
