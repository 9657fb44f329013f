/*
 * Shows a list of contacts for the state whose id is stored in shared preferences, reading rows
 * from a local store through UmcContactService and binding them to a ContactAdapter. A state
 * dialog opens a second picker dialog that writes the chosen name and id to preferences at once;
 * OK then reloads the list for that id, and Close writes back the values captured when the dialog
 * opened. Tapping a contact opens a dialog that hands its number to the dialer or a messaging app.
 * CheckLastUpdate posts a count request and starts DownLoadContact only when the reply exceeds
 * lastCount; DownLoadContact replaces the stored rows from the server and reloads the list. The
 * tasks share the list, adapter, progress dialog and static counters with the UI code.
 */
package com.info.railwayapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.info.adapter.ContactAdapter;
import com.info.comman.CommanFunction;
import com.info.comman.CommonUtilities;
import com.info.comman.SharedPreference;
import com.info.comman.XMLfunctions;
import com.info.dto.StatesDto;
import com.info.dto.ThanaContactDto;
import com.info.service.UmcContactService;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RailwayContactActivity extends DashBoard 
{
	Button btnState;
	Dialog spinnerDialogStateType,stateDialog,intentdialog,helpDialog;
	/**
	 * Parallel to stateIdlist: index i of both comes from the same StatesDto, so a position in the
	 * picker gives both the name and the id.
	 */
	ArrayList<String> stateNamelist=new ArrayList<String>();
	ArrayList<Integer> stateIdlist=new ArrayList<Integer>();
	/**
	 * Reassigned, not only mutated, whenever contacts are reloaded, so each reload also builds a
	 * new ContactAdapter around the new list.
	 */
	ArrayList<ThanaContactDto> list=new ArrayList<ThanaContactDto>();
	boolean isselected=false;
	boolean InterNet;
	/**
	 * Snapshot of the stored state name, taken each time the state dialog opens, so Close can put
	 * it back.
	 */
	static String stateName_initial;
	ContactAdapter adapter;String stateId_value;
	ListView listViewContact;
	/**
	 * Latest count reply, written in doInBackground and parsed in onPostExecute of
	 * CheckLastUpdate.
	 */
	NodeList nodes;String res1="0";
	/**
	 * Shared by both tasks; each onPreExecute overwrites it with its own progress dialog.
	 */
	Dialog progDailog;
	static int resNewCount,lastCount;
	String number;
	Document doc;
	static String stateId_initial;
	UmcContactService service;
	ArrayList<StatesDto> stateList = new ArrayList<StatesDto>();
	SharedPreferences preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact);
		// Must run before the adapter is set, because it assigns listViewContact; it also reads
		// the "pagetitle" extra, so the starting Intent has to carry extras.
		Initilize();
		PreferenceManager.getDefaultSharedPreferences(this);
	    stateList.clear();	     
	    stateNamelist.clear();stateIdlist.clear();list.clear();
	    setFooterBtnBackground(4);
	    
	    service=new UmcContactService(this);
		InterNet = haveInternet(this);
		
		// Loads from the local store only; no network request happens here, and before any state
		// is chosen the stored default id is passed.
		list = service.ListContact(SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
		if (list.size() == 0) 
		{
			Toast.makeText(getApplicationContext(), "No contacts available",Toast.LENGTH_LONG).show();
		}
		Log.e("", "inside download post in..list 1."+ SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
		// The adapter is bound even when the list is empty, so the view shows no stale rows.
		adapter = new ContactAdapter(RailwayContactActivity.this, list);
		listViewContact.setAdapter(adapter);
    }
   
	/**
	 * Stores the number in a field that the click listeners read when clicked, and builds a new
	 * dialog on each call; any exception while building it is caught and no dialog appears.
	 */
	public  void ShowMyDailog(String no)
	{
		try
		{
			number=no;	
			intentdialog=new Dialog(RailwayContactActivity.this);			
			intentdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			intentdialog.setContentView(R.layout.intentdialog);
			intentdialog.show();	
			ImageButton intntcall=(ImageButton)intentdialog.findViewById(R.id.btncall);
			ImageButton btnMessage=(ImageButton)intentdialog.findViewById(R.id.btnsendmessage);
			intntcall.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// ACTION_DIAL opens the dialer with the number filled in but does not place
					// the call.
					Intent phoneIntent = new Intent(Intent.ACTION_DIAL); 
					phoneIntent.setData(Uri.parse("tel:" +number));
					startActivity(phoneIntent); 
				}
			});

			btnMessage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The smsto URI opens a messaging app addressed to the number.
					Intent phoneIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"+number));
					startActivity(phoneIntent); 
				}
			});

		}
		catch(Exception e)
		{
			
		}	
		
	}
	
	
	private void Initilize()
	{
		// Every tap on a row goes to OnClickListItem, which opens the call/message dialog for that
		// row.
		listViewContact=(ListView)findViewById(R.id.listViewNews);
		listViewContact.setOnItemClickListener(new OnClickListItem());
	
		
		TextView txtTitle=(TextView) findViewById(R.id.txtpagetitle);
		txtTitle.setText(getIntent().getExtras().getString("pagetitle"));
	
	}

	 public void btnBackClick(View v) 
	 {           
   	    this.finish();
     }
	 
	 /**
	  * Only the help icon id is handled, and it opens the state dialog; any other id does nothing.
	  */
	 public void BtnClick(View v) {
			switch (v.getId()) {
		
			case R.id.btnhelpicon:
				ShowStateDailog(getResources().getString(R.string.contact_list));
				break;
			
			}
		}

	/**
	 * Builds the state dialog with three controls: a button that opens the picker, Close to
	 * revert, and OK to reload contacts for the stored id.
	 */
	private void ShowStateDailog(String title)
	{
		
		stateDialog=new Dialog(RailwayContactActivity.this);			
		stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		stateDialog.setContentView(R.layout.selectstate_dailog);
		btnState=(Button)stateDialog.findViewById(R.id.btnSelectState);
		
		
		stateName_initial = SharedPreference.getSharedPrefer(getApplicationContext(), "stateName");
		stateId_initial = SharedPreference.getSharedPrefer(getApplicationContext(), "stateId");
		// A stored name of "0" (getSharedPrefer's default) means no state was chosen yet, so the
		// placeholder is shown.
		if(!stateName_initial.equals("0")){
			btnState.setText(stateName_initial);
		}
		else{
			btnState.setText("--Select State--");
		}
		
		btnState.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) 
			{
				// The lists are cleared before each refill, so clicking the button again does not
				// duplicate states.
				stateList.clear(); stateNamelist.clear();  stateIdlist.clear();
				stateList = service.getState();
				
				for (int i=0;i<stateList.size();i++)
				{
					stateNamelist.add(stateList.get(i).getStateName());
					stateIdlist.add(stateList.get(i).getStateId());
				}
				
				// Array order matches stateIdlist, which the picker relies on to map a position to
				// an id.
				final String[] stateTypeList = stateNamelist.toArray(new String[stateNamelist.size()]);
				ShowDailogStateype("Select State",stateTypeList);
				
				
			}
		});
		Button btnClose=(Button)stateDialog.findViewById(R.id.btnCloseD);
		
		// Closing restores the state that was stored when the dialog opened
		btnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{				
				// The picker has already saved the new choice, so Close must overwrite both keys
				// with the snapshot.
				btnState.setText(stateName_initial);
				SharedPreference.setSharedPrefer(getApplicationContext(), "stateId", stateId_initial);
				SharedPreference.setSharedPrefer(getApplicationContext(), "stateName", btnState.getText().toString());
				stateDialog.dismiss();
				
			}
		});
		((Button) stateDialog.findViewById(R.id.btnOk))
		.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Only the placeholder text blocks OK; the reload uses whatever id the picker last
				// stored, not the button text.
				if (btnState.getText().toString()
						.equals("--Select State--")) 
				{
					CommanFunction.AboutBox("Please Select State",
							RailwayContactActivity.this);
					return;
				} 
				else
				 {

					
					list.clear();

					list = service.ListContact(SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
					 if (list.size() != 0) 
					 {
						 Log.e("", "inside if in ok button..."+list.size());
							adapter = new ContactAdapter(RailwayContactActivity.this, list);
							listViewContact.setAdapter(adapter);
						}
					 else {
						 Toast.makeText(getApplicationContext(), "No Contacts available.",
								 Toast.LENGTH_LONG).show();
						 adapter = new ContactAdapter(RailwayContactActivity.this, list);
							listViewContact.setAdapter(adapter);
					}
					
					
					
				}
				stateDialog.dismiss();
				Log.e("", "after dismiss...");
				
			}
		});
		stateDialog.show();
	}
	
	/**
	 * Shows every state name in a list; the header always reads "Select State".
	 */
	public void ShowDailogStateype(String title,final String[] stateTypeList)
	{
		Log.v("","inside dialog");
		spinnerDialogStateType=new Dialog(RailwayContactActivity.this);
		spinnerDialogStateType.requestWindowFeature(Window.FEATURE_NO_TITLE);
		spinnerDialogStateType.setContentView(R.layout.spinercustom);
		spinnerDialogStateType.show();
				
		ListView listView=(ListView) spinnerDialogStateType.findViewById(R.id.spinneritemlist);
		TextView txtdlgTitle=(TextView)spinnerDialogStateType.findViewById(R.id.txtdialogtitle);
		txtdlgTitle.setText("Select State");
			 			
			 ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_style,stateTypeList);						
			 listView.setAdapter(arrayAdapter);
		
			 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {		
				// For example, tapping position 2 shows stateTypeList[2] and saves
				// stateIdlist.get(2) as the id, before OK is pressed.
				btnState.setText(stateTypeList[position]);
				stateId_value =String.valueOf(stateIdlist.get(position));
				Log.v("", "inside stateId_initial...1"+stateId_initial);
				isselected=true;
				spinnerDialogStateType.dismiss();
				SharedPreference.setSharedPrefer(getApplicationContext(), "stateName", btnState.getText().toString());
				SharedPreference.setSharedPrefer(getApplicationContext(), "stateId", stateId_value);
				
			}
		});
	}

	
	
	/**
	 * Opened through showHelpDialog; its close button only dismisses the dialog.
	 */
	private void ShowHelpDailog(String title)
	{
		
		helpDialog = new Dialog(RailwayContactActivity.this);			
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialog);
		Button btnOk=(Button)helpDialog.findViewById(R.id.btnCloseD);
		TextView htxtTitle=(TextView)helpDialog.findViewById(R.id.txttitle);
		TextView htxtDetail=(TextView)helpDialog.findViewById(R.id.txtdetail);
		htxtTitle.setText(title);
		htxtDetail.setText(R.string.Police_Directory_Helpms);
		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{				
				helpDialog.dismiss();
			}
		});						
		helpDialog.show();
	}
	 // A roaming connection counts as no connection
	 public static boolean haveInternet(Context ctx) {
	        boolean isConnected  = false;
	        ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
	        if (activeNetwork != null) {
	            if(activeNetwork.isConnected())
	            do {
	                    isConnected = true;
	                    if (activeNetwork.isRoaming())
	                    isConnected= false; 
	            } while (false);
	        }
	       return isConnected;
	 }
	
	/**
	 * Blocks on a network post, so it is called from DownLoadContact's background thread; it reads
	 * every Table1 element of the XML reply into a contact row.
	 */
	private String DownloadContactToServer()
	{
		service=new UmcContactService(this);
		// Existing rows are replaced only after the whole response has been parsed, so a failed
		// request or a bad row keeps them.
		String result="";
		    ThanaContactDto dto=null;
		    ArrayList<ThanaContactDto> nlist=new ArrayList<ThanaContactDto>();
			// Each request builds a fresh parameter list in the shared static field right before
			// posting.
			CommonUtilities.postParameters = new ArrayList<NameValuePair>();
			CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getContactList"));
			try 
			{
				doc=XMLfunctions.XMLfromString(CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters).toString());
			    nodes = doc.getElementsByTagName("Table1");
			    for (int i = 0; i < nodes.getLength(); i++) 
			    {
			    	 Element e = (Element) nodes.item(i);
			    	 dto=new ThanaContactDto();
			    	 dto.setDesignation(XMLfunctions.getValue(e, "Designation"));
			    	 dto.setCategory(XMLfunctions.getValue(e, "Category"));
			    	 dto.setContactNo(XMLfunctions.getValue(e, "ContactNo"));
			    	 dto.setName(XMLfunctions.getValue(e, "Nameof_Contact"));
			    	 dto.setStateid(XMLfunctions.getValue(e, "StateId"));
			    	 // Contactid must parse as an integer. One bad row throws, so nothing is replaced
			    	 // and the result stays empty.
			    	 dto.setId(Integer.parseInt(XMLfunctions.getValue(e, "Contactid")));
			    	 nlist.add(dto);
			    	
			    }
			    // Deletes all stored rows and then adds the new ones, so the store ends up holding
			    // exactly the server's list.
			    service.delet();
                   for(int i=0;i<nlist.size();i++)
                   {
                	   service.AddContact(nlist.get(i));
                   }
                 // Set only after every row has been added, so any earlier exception leaves the
                 // result empty.
                 result ="ok";
			  
			} 
			catch (Exception e) {			
				Log.e("exception",e.toString());
			} 
			return result;		
	}
	/**
	 * Returns the raw reply text; on any exception it returns lastCount as text, so the caller
	 * sees no change.
	 */
	private String CheckLastCount()
	{
	    String res="";
		
		CommonUtilities.postParameters = new ArrayList<NameValuePair>();
		CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getMaxCount"));
		
		try {
			res=CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, CommonUtilities.postParameters);
		} 
		catch (Exception e) 
		{
			res=String.valueOf(lastCount);
			Log.e("exception",e.toString());
		}
		Log.e("response in :","Response: " +res);
		return res;
	}
	/**
	 * Shows a progress dialog, fetches the server's contact count off the UI thread, and starts
	 * DownLoadContact when that count has grown.
	 */
	class CheckLastUpdate extends AsyncTask<String, String, String>{


		@Override
		protected void onPreExecute() {			
			String Title=getResources().getString(R.string.downloading);
			String Msg=getResources().getString(R.string.please_wait);
			progDailog = ProgressDialog.show(RailwayContactActivity.this, Title, Msg, true);
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			
			// Reset on each run; the reply is saved under "contact_count_statewise" before
			// onPostExecute parses it.
			res1="0";
			try
			{
				res1=CheckLastCount();
				SharedPreference.setSharedPrefer(getApplicationContext(), "contact_count_statewise", res1);
			}
			catch(Exception e)
			{
				
			}
		
			return res1;
		}
		@Override
		protected void onPostExecute(String result) {
			
			if(progDailog!=null)
			{
				progDailog.dismiss();
			}
			// A failed count request returns lastCount instead, so a network error makes
			// resNewCount equal lastCount and no download starts. For example, with lastCount 5, a
			// reply of "7" starts a download, while an error gives "5" and nothing happens. An
			// empty or non-numeric reply throws inside the try and starts no download either.
				try 
				{
			// Trimming lets a reply such as "7\n" parse as 7.
			resNewCount=Integer.valueOf(res1.trim());
			
				Log.e("if value of two ",""+resNewCount+"----"+lastCount);
					// A count of zero or below never starts a download, even if lastCount is
					// lower.
					if(resNewCount>0)
					{
					    if(lastCount<resNewCount)
					    {
						  // Started from onPostExecute, on the UI thread, which AsyncTask.execute
						  // requires.
						  new DownLoadContact().execute("yes");
					    }
					}
				} 
				catch (Exception e) 
				{
				
				}
				
			
			super.onPostExecute(result);
		}
	}
	/**
	 * Shows a progress dialog, downloads and stores all contacts off the UI thread, then rebinds
	 * the list for the stored state.
	 */
	class DownLoadContact extends AsyncTask<String, String, String> 
	{
		@Override
		protected void onPreExecute() 
		{
			progDailog = ProgressDialog.show(RailwayContactActivity.this, "Downloading", "Please Wait", true);
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params)
		{
			String result="";
		try {
			        Log.e("", "inside download do in...");
					// DownloadContactToServer catches its own errors, so the result here is either
					// "ok" or empty.
					result=DownloadContactToServer();					
				} 
		 catch (Exception e) 
			{
			}
			return result;
		}
		@Override
		protected void onPostExecute(String result) {		
			
			// Dismisses the dialog this task's onPreExecute placed in the shared field.
			progDailog.dismiss();
			
			Log.e("", "inside download post in..."+stateId_initial+ SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
			try {
			
			// The result is either "ok" or empty, so every failure takes the else branch and shows
			// the contacts still stored.
			if(result.toLowerCase().contains("ok"))
		{
			
			list.clear();
			// Reads the stored id at this moment, so a state picked while the download ran is the
			// one shown.
			list=service.ListContact(SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
			Log.e("", "inside download post in..list 1."+String.valueOf(list.size()));
			if(list.size()==0)
			{
				Toast.makeText(getApplicationContext(), "No Contacts Available", Toast.LENGTH_LONG).show();
				adapter = new ContactAdapter(RailwayContactActivity.this, list);
				listViewContact.setAdapter(adapter);
			}
			else
			{
				adapter = new ContactAdapter(RailwayContactActivity.this, list);
				listViewContact.setAdapter(adapter);
			}	
		}
		else
		{
			
			// Rebinding here also shows rows that were stored before the failed download.
			list=service.ListContact(SharedPreference.getSharedPrefer(getApplicationContext(), "stateId"));
			Log.e("", "inside download post in..list 2."+String.valueOf(list.size()));
			adapter = new ContactAdapter(RailwayContactActivity.this, list);
			listViewContact.setAdapter(adapter);
		}
		}
		
		catch (Exception e) {
			Log.e("", "inside download post in..exception."+e);
			
		}	
			super.onPostExecute(result);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/**
	 * Back finishes the activity and the key is still passed on to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (KeyEvent.KEYCODE_BACK == keyCode) {
	        this.finish();
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Rows must be ThanaContactDto objects, as given to ContactAdapter, or the cast fails.
	 */
	class OnClickListItem implements AdapterView.OnItemClickListener 
	{


		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
		{
			ThanaContactDto dto= (ThanaContactDto) parent.getItemAtPosition(position);		
			ShowMyDailog(dto.getContactNo());
			
		}
		
	}
	
	/**
	 * The View argument is ignored; it opens the help dialog titled "Contact List".
	 */
	public void showHelpDialog(View v)
	{
		ShowHelpDailog("Contact List");
	}
	
	
}
