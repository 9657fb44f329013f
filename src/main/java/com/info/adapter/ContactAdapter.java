/*
 * Binds a caller-supplied list of ThanaContactDto entries to a list view, one contact_holder row
 * per entry showing name, designation, contact number and email address. The constructor keeps the
 * caller's list by reference, so getCount, getItem, getItemId and getView all read that same list,
 * and changes to it show up once the view refreshes.
 */
package com.info.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.info.dto.ThanaContactDto;
import com.info.railwayapp.R;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
	Context context;

	ArrayList<ThanaContactDto> list = new ArrayList<ThanaContactDto>();

	public ContactAdapter(Context context, ArrayList<ThanaContactDto> list) {
		this.list = list;
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	public long getItemId(int arg0) {
		// The row id is the contact's own id rather than its position in the list.
		return list.get(arg0).getId();

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		// Each call inflates a fresh row with no parent; convertView is not reused.
		View view = inflater.inflate(R.layout.contact_holder, null);
		TextView txtname = (TextView) view.findViewById(R.id.txtName);
		TextView txtContact = (TextView) view.findViewById(R.id.txtContactNo);
		TextView txtdesignation = (TextView) view.findViewById(R.id.txtdesignation);
		TextView txtaddress = (TextView) view.findViewById(R.id.txtemailAddress);

		txtname.setText(list.get(position).getName());
		txtdesignation.setText(list.get(position).getDesignation());
		// Prefixing with "" makes the contact number a string, so setText receives it as text.
		txtContact.setText("" + list.get(position).getContactNo());
		txtaddress.setText(list.get(position).getEmailAddress());
		if (position % 2 != 0) {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		} else {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		return view;

	}

}
