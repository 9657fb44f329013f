package com.info.service;

import android.content.Context;
import android.util.Log;

import com.info.comman.CommanFunction;
import com.info.comman.CommonUtilities;
import com.info.comman.XMLfunctions;
import com.info.dto.SmsDTO;
import com.info.railwayapp.CustomHttpClient;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Makes sure the SOS numbers are at hand before SendSms texts them: the help line number
 * (prefs_help/mobileno) and the SMS contacts (sms_table), fetched from the server when missing.
 * Runs on the caller's thread, so it must not be constructed on the main thread.
 */
public class SosService {

	public SosService(Context context) {
		if (!CommanFunction.haveInternet(context)) {
			return;
		}
		try {
			if (context.getSharedPreferences("prefs_help", Context.MODE_APPEND).getString("mobileno", "0").equals("0")) {
				String number = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, params("helpnumber")).trim();
				if (number.length() > 0) {
					context.getSharedPreferences("prefs_help", Context.MODE_PRIVATE).edit().clear().putString("mobileno", number).commit();
				}
			}
			UmcContactService service = new UmcContactService(context);
			if (service.getMobileNo("SOS ") == null) {
				String xml = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, params("getSMSContact"));
				NodeList nodes = XMLfunctions.XMLfromString(xml).getElementsByTagName("Table1");
				ArrayList<SmsDTO> list = new ArrayList<SmsDTO>();
				for (int i = 0; i < nodes.getLength(); i++) {
					Element e = (Element) nodes.item(i);
					SmsDTO dto = new SmsDTO();
					dto.setSMSId(XMLfunctions.getValue(e, "SMSId"));
					dto.setComplaintType(XMLfunctions.getValue(e, "ComplaintType"));
					dto.setMobileNo(XMLfunctions.getValue(e, "MobileNo"));
					list.add(dto);
				}
				service.deletsmsTable();
				for (SmsDTO dto : list) {
					service.AddSmsContact(dto);
				}
			}
		} catch (Exception e) {
			Log.e("SosService", "numbers not fetched", e);
		}
	}

	private static ArrayList<NameValuePair> params(String key) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("key", key));
		return list;
	}
}
