/*
 * Shows one of three fixed text pages, chosen by the int extra "which", on a shared layout.
 * onCreate builds a MsgDto with the page's message and a url value, and ShowMyDailog fills the
 * title, company and message views with links made clickable.
 */
package com.info.railwayapp;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class AboutActivity extends DashBoard {

	int which ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutxml);
		
		Button btnhelpicon = (Button)findViewById(R.id.btnhelpicon);
		btnhelpicon.setVisibility(View.INVISIBLE);
		// The launching intent must carry a "which" extra. Values other than 0, 1 or 2 fall to the
		// default branch, leaving the text views as the layout defines them.
		which = getIntent().getExtras().getInt("which");
		
		switch (which) {
		case 0:
			MsgDto infomsg = new MsgDto();
			infomsg.setMasg(getResources().getString(R.string.Developedby));
			infomsg.setUrl("http://www.developer.example/");
			ShowMyDailog("Developer Info", "DEVELOPER/STUDIO", R.drawable.logo, infomsg);
			
			break;
			
		case 1:
			MsgDto Umcmsg = new MsgDto();
			Umcmsg.setMasg(getResources().getString(R.string.about_umc));
			Umcmsg.setUrl("");
			ShowMyDailog("MP GRP Helpline", "MP GRP Helpline", R.drawable.logo, Umcmsg);
			
			break;
			
		case 2:
			MsgDto msg = new MsgDto();
			msg.setMasg(getResources().getString(R.string.Desclimer));
			msg.setUrl("");
			ShowMyDailog("Disclaimer", "MP GRP Helpline", R.drawable.logo, msg);
			
			break;

		default:
			break;
		}
		
	}
	
	
	/**
	 * Fills three views found in the current layout, so it only works after setContentView with
	 * aboutxml has run.
	 */
	private void ShowMyDailog(String title,String CompannyName,int Logo,MsgDto message){
		
		TextView txtCompannyeName = (TextView)findViewById(R.id.txtCompany);
		TextView txtTitle = (TextView)findViewById(R.id.txtpagetitle);
		TextView txtmessage = (TextView)findViewById(R.id.txtCompanyMsg);
		txtTitle.setText(title);
		txtCompannyeName.setText(CompannyName);
		txtmessage.setLinksClickable(true);
		txtmessage.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
		// ORs the web flag into the existing mask; setting WEB_URLS alone would drop the email
		// linking set just above.
		txtmessage.setAutoLinkMask(txtmessage.getAutoLinkMask() | Linkify.WEB_URLS);
		txtmessage.setGravity(Gravity.LEFT);
		String url = message.getUrl();
		// Any "{url}" placeholder in the message is replaced with the url. Cases 1 and 2 pass an
		// empty string, so the placeholder is simply removed; a null url leaves the message
		// unchanged.
		if (url!=null) {
			
			txtmessage.setText( message.getMasg().replace("{url}", url));
		}
		else txtmessage.setText(message.getMasg());
	}
	
	public void btnBackClick(View v)
	{
		finish();
	}
}
