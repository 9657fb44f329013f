/*
 * Shows a list of news items that are downloaded from a server and cached in a local table. When
 * online, onCreate starts DownloadNews: it posts key=news, parses each Table1 row and replaces the
 * news_tips table, and then setDataThroghtDatabase reloads the list from that table. When offline,
 * only the table is read. After each load, a DownloadImage task runs for each item that has a
 * thumbnail name; downloadFile stores the bitmap on the item and saves the bytes through
 * contactService, and the task then refreshes the adapter. CheckLastUpdate compares a count from
 * the server with the count stored in preferences to decide whether to download.
 */
package com.info.railwayapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.info.adapter.NewsAdapter;
import com.info.comman.CommonUtilities;
import com.info.comman.XMLfunctions;
import com.info.dbHandl.MyDbHandeler;
import com.info.dto.ComplaintDto;
import com.info.service.UmcContactService;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NewsActivity extends DashBoard {
	Context context;
	/**
	 * Static, so other classes can read the id of the item tapped last; set just before
	 * NewsDialogActivity starts.
	 */
	public static int newsid;
	UmcContactService contactService;
	int countfromserver;
	/**
	 * Read from the news_last_count preference; it is 0 when the key is absent, which
	 * CheckLastUpdate treats as a first run.
	 */
	int lastcount;
	Document doc;
	NodeList nodes;

	ArrayList<ComplaintDto> listNews = new ArrayList<ComplaintDto>();
	ListView listViewNews;
	NewsAdapter adapter; 

	Dialog progDailog;
	public boolean isdownload = false;; 
	MyDbHandeler myDbHandeler;
	SharedPreferences sharedPreferences;
	Dialog helpDialog; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_page);
		context = NewsActivity.this;

		// If the package lookup fails, versionCode stays 0 and that is the version passed to
		// MyDbHandeler.
		int versionCode = 0;
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(
					context.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		myDbHandeler = new MyDbHandeler(context, null, null, versionCode);

		listViewNews = (ListView) findViewById(R.id.listViewNews);

		sharedPreferences = getSharedPreferences("ContactFile",
				Context.MODE_PRIVATE);

		lastcount = sharedPreferences.getInt("news_last_count", 0);

		// Initilize reads getIntent().getExtras() directly, so the starting intent must carry
		// extras, or this throws NullPointerException; the pagetitle extra becomes the page title.
		Initilize();
		setFooterBtnBackground(3);

		// This first adapter wraps the empty listNews; setDataThroghtDatabase later swaps in a new
		// adapter and list.
		adapter = new NewsAdapter(this, listNews);
		listViewNews.setAdapter(adapter);

		// Online, the table is refreshed first and then read in DownloadNews.onPostExecute;
		// offline, whatever was stored earlier is shown.
		if (haveInternet(getApplicationContext())) {				
			new DownloadNews().execute("");					
		} else {				
			setDataThroghtDatabase();				
		}

		listViewNews.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent intent = new Intent(NewsActivity.this, NewsDialogActivity.class);
				intent.putExtra("where", "News");
				// newsid is set before the dialog activity starts; request code 345 reaches
				// onActivityResult, which only calls super.
				newsid = listNews.get(position).getId();
				intent.putExtra("msg", listNews.get(position).getMsg());
				intent.putExtra("date", listNews.get(position).getMsgDate());
				intent.putExtra("tit", listNews.get(position).getTitle()); 
				intent.putExtra("img", listNews.get(position).getImageName());
				startActivityForResult(intent, 345);
			}

		});
		
		// Records Y on ACTION_DOWN and logs on ACTION_UP when the finger moved down more than 60
		// pixels. Returning false leaves scrolling and item clicks to the list. lastY is the same
		// field that onTouchEvent uses.
		listViewNews.setOnTouchListener(new OnTouchListener() { 

			@Override
			public boolean onTouch(View v, MotionEvent event) { 
				switch(event.getAction()){  
		        case MotionEvent.ACTION_DOWN:  
		            lastY = event.getY();  
		            break;  
		              
		        case MotionEvent.ACTION_UP:  
		            float currentY = event.getY(); 
		              
		            if(lastY < currentY-60){ 
		            	Log.e("last and current y", lastY+" "+currentY); 
		            } 
		            break; 
		        case MotionEvent.ACTION_MOVE:  
		            break;  
				}
				return false; 
			}
		});
	 
	}	
	
	public void btnBackClick(View v){
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void BtnClick(View v){
		switch(v.getId()){  
        
        case R.id.btnhelpicon:
			ShowHelpDailog(getResources().getString(R.string.usefultips_information));
        	break;
		}
	}
	
	/**
	 * Each call builds a new dialog and overwrites helpDialog, so the close button dismisses the
	 * dialog from the latest call.
	 */
	private void ShowHelpDailog(String Header){
		helpDialog = new Dialog(this);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		helpDialog.setContentView(R.layout.helpdialog);

		Button btnCloseD= (Button) helpDialog.findViewById(R.id.btnCloseD);
		TextView txttitle = (TextView)helpDialog.findViewById(R.id.txttitle);
		TextView txtdetail = (TextView)helpDialog.findViewById(R.id.txtdetail);
		txttitle.setText(Header);
		txtdetail.setText(R.string.News_Helpmsg);


		btnCloseD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) { 
				helpDialog.dismiss();

			}
		});


		helpDialog.show();
	}

	private void Initilize() {
		listViewNews = (ListView) findViewById(R.id.listViewNews); 
		TextView txtpagetitle = (TextView) findViewById(R.id.txtpagetitle);
		txtpagetitle.setText(getIntent().getExtras().getString("pagetitle"));

		contactService = new UmcContactService(getApplicationContext());
	}


	/**
	 * onPreExecute shows the progress dialog on the UI thread, doInBackground does the network
	 * request and the table rewrite off that thread, and onPostExecute dismisses the dialog and
	 * reloads from the table. The string argument is ignored.
	 */
	class DownloadNews extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... aurl) {
			DownloadNewsToServer();
			return null;

		}

		@Override
		protected void onPostExecute(String unused) {
			// progDailog was set in onPreExecute of this task, so it is not null here.
			progDailog.dismiss();
			setDataThroghtDatabase();

			super.onPostExecute(unused);
		}

		@Override
		protected void onPreExecute() {
			progDailog = ProgressDialog
					.show(NewsActivity.this,"Loading", "Please wait....", true);
			progDailog.setCancelable(true);
			super.onPreExecute();
		}
	}

	// downloads a thumb image for the news item at idPos
	class DownloadImage extends AsyncTask<String, String, String> {

		/**
		 * Index into listNews at the time the task was created; downloadFile uses it to find the
		 * item that gets the bitmap.
		 */
		int idPos = 0;

		public DownloadImage(int position) {
			this.idPos = position;
		}

		@Override
		protected String doInBackground(String... aurl) {
			// The image URL is the fixed prefix followed by the trimmed thumbnail name.
			downloadFile("http://news-images.example/" + aurl[0], idPos);
			return null;

		}

		@Override
		protected void onPostExecute(String unused) {
			// Redraws the list so the bitmap that downloadFile set on the item becomes visible.
			adapter.notifyDataSetChanged();
			super.onPostExecute(unused);
		}

	}

	/**
	 * Returns "ok" after a full refresh or "exe" after any exception; DownloadNews ignores the
	 * result. The request parameters go into the static CommonUtilities.postParameters list, which
	 * CheckLastCount also replaces.
	 */
	private String DownloadNewsToServer() {
		CommonUtilities.postParameters = new ArrayList<>();

		try { 
			CommonUtilities.postParameters = new ArrayList<>();
			CommonUtilities.postParameters.add(new BasicNameValuePair("key",
					"news"));

			// A null response makes toString throw NullPointerException, which ends in the catch
			// with "exe" and leaves the table unchanged.
			String responce = CustomHttpClient.executeHttpPost(CommonUtilities.GRPPoliceHandler, 
					CommonUtilities.postParameters);
			Log.e("Responce News",""+responce);   
			doc = XMLfunctions.XMLfromString(responce.toString());
			// Each Table1 element is one news row, with the child fields PushId, title, Message,
			// Time, ThumbImage and Image.
			nodes = doc.getElementsByTagName("Table1");
			// Every row is read before the stored news is replaced, so a failed request or a bad
			// row keeps the news stored earlier.
			ArrayList<ComplaintDto> rows = new ArrayList<ComplaintDto>();

			for (int i = 0; i < nodes.getLength(); i++) {
				Element e = (Element) nodes.item(i);
				ComplaintDto objdesNews = new ComplaintDto();
				// PushId must be an integer. Otherwise the catch below ends the loop before the
				// table is touched.
				int pushId = Integer.parseInt(XMLfunctions.getValue(e,
						"PushId"));
				String title = XMLfunctions.getValue(e, "title");
				String message = XMLfunctions.getValue(e,
						"Message");
				String time = XMLfunctions.getValue(e, "Time");
				String str_thumb_image = XMLfunctions.getValue(e,
						"ThumbImage");				

				String imageName = XMLfunctions.getValue(e,
						"Image");

				objdesNews.setId(pushId);
				objdesNews.setTitle(title);
				objdesNews.setMsg(message);
				objdesNews.setMsgDate(time);
				Log.e("str_thumb_image>>>.",str_thumb_image);
				objdesNews.setImageNameThamb(str_thumb_image);				
				objdesNews.setImageName(imageName);

				ComplaintDto dtoNews = new ComplaintDto(pushId, title, message, time,
						str_thumb_image, imageName); 
				rows.add(dtoNews);
			}

			// listNews is cleared here, but setDataThroghtDatabase replaces it with the rows read
			// back from the table.
			listNews.clear();
			myDbHandeler.deleteAllTableData("news_tips");

			for (int i = 0; i < rows.size(); i++) {			
				myDbHandeler.addNewsData(rows.get(i));
			} 
			return "ok";
		} catch (Exception ex) {
			ex.printStackTrace();
			return "exe"; 
		}
	}

	@SuppressWarnings("unused")
	private byte[] getByteArrayImage(String url) {
		try	{
			URL imageUrl = new URL(url);
			URLConnection ucon = imageUrl.openConnection();
			InputStream is = ucon.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);

			ByteArrayBuffer baf = new ByteArrayBuffer(500);
			int current = 0;
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}


			return baf.toByteArray();
		} catch (Exception e) {
			Log.d("ImageManager", "Error: " + e.toString());
			return null;
		}

	}

	/**
	 * Replaces listNews with the stored rows, attaches a new adapter and starts one thumbnail
	 * download for each row whose thumbnail name is not null.
	 */
	private void setDataThroghtDatabase() {
		try {
			listNews = myDbHandeler.showNewsData();
			// An empty table makes get(0) throw; the catch below then leaves the previous adapter
			// in place and starts no downloads.
			Log.e("listnewys>>>", listNews.get(0).getId()+"");
			adapter = new NewsAdapter(this, listNews);
			listViewNews.setAdapter(adapter); 

			for (int i = 0; i < listNews.size(); i++) {
				DownloadImage task = new DownloadImage(i);
				if(listNews.get(i).getImageNameThamb() != null){
					task.execute(listNews.get(i).getImageNameThamb().trim());
				}		
				// isdownload is cleared on the last pass of the loop, so it stays unchanged when
				// the list is empty.
				if (i == listNews.size() - 1) {
					isdownload = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 


	@Override
	@SuppressWarnings("deprecation")
	Bitmap downloadFile(String fileUrl, int position) { 
   	  
	    Bitmap myBitmap = null;	  
	    URL myFileUrl = null;
        try {
            myFileUrl= new URL(fileUrl);

            
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        HttpURLConnection conn = null;
        try {
            conn= (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();				
            
            myBitmap = BitmapFactory.decodeStream(conn.getInputStream());
            try {
            	
			 listNews.get(position).setImgBitMap(myBitmap);
            }catch (Exception e){
            	
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if (myBitmap != null) {

         	   // Quality 100 is the highest JPEG quality.
         	   myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
         	   byte[] byteArray = stream.toByteArray();
         	   if (listNews.size() > 0) {
         		  
         	   contactService.addThumbImage(byteArray, listNews.get(position).getId()); 
         	   }
         	  } 

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
          
        return myBitmap;
    }

	
	/**
	 * Shared by the list's touch listener, with a 60-pixel threshold, and onTouchEvent, with a
	 * 40-pixel threshold.
	 */
	private float lastY; 
	@Override
	public boolean onTouchEvent(MotionEvent event) { 
			switch(event.getAction()){  
	        case MotionEvent.ACTION_DOWN:  
	            lastY = event.getY();  
	            break;  
	              
	        case MotionEvent.ACTION_UP:  
	            float currentY = event.getY(); 
	              
	            if(lastY < currentY-40){ 
	            	Log.e("last and current y", lastY+" "+currentY); 
	            } 
	            break; 
	        case MotionEvent.ACTION_MOVE:  
	            break;  
			}
		return false; 
	}
	
	/**
	 * For example, with lastcount 3 and a response of "5", the count becomes 5, and since 5 > 0
	 * and 3 < 5, DownloadNews starts. With lastcount 0 and a response of "exp", parsing fails and
	 * countfromserver keeps its old value, which is 0 on the first run. The dialog from
	 * onPreExecute is dismissed, and because 0 == 0, a download with a new dialog starts when
	 * contactService.getNews() is empty.
	 */
	class CheckLastUpdate extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... aurl) {
			// "0" is returned when CheckLastCount throws; CheckLastCount itself returns "exp" when
			// the request fails.
			String responce = "0";
			try { 
				responce = CheckLastCount();
				Log.e("Res Check Count in do in backgroud method of CheckLastUpdate Async task:",responce);
			} catch (Exception e) { 
			} 
			return responce;  
		}

		@Override
		protected void onPostExecute(String unused) {
			Log.e("Res Count in Onpost Execute method of CheckLastUpdate Async task:",unused);
			
			try { 
				countfromserver = Integer.parseInt(unused.toLowerCase().toString()
						.trim());
               
			}
			catch (Exception e1)
			{
				Log.e("lastCount in Onpost Execute method of CheckLastUpdate Async task on Catching exception of number conversion of string is: ", lastcount+"");
				if (lastcount == 0) {
					try
					{
						progDailog.dismiss();
					}
					catch (Exception e2)
					{
						
					}
				}
			} 
			
			try {  
				Log.e("resNewCount which is the integer conversion of response of contacts on server is", countfromserver+"");
				Log.e("lastCount which is the integer conversion of last contact fetched from server and was stored in shared preference", lastcount+"");
				
				// The two download branches need lastcount < countfromserver and lastcount ==
				// countfromserver respectively, so at most one of them starts a DownloadNews per
				// run.
				if (countfromserver > 0) {
					if (lastcount < countfromserver) {
						Log.e("resNewCount and last count inside the if clause and resNewCount is greater than 0 and resNewCount > lastCount", countfromserver+"----"+lastcount);
			 
						new DownloadNews().execute("yes");	
						
					}
				}

				if (lastcount == countfromserver) {
					if (contactService.getNews().size() == 0) {
						String titleupdating = getResources().getString(
								R.string.downloading);
						String message = getResources().getString(
								R.string.please_wait);

						progDailog = ProgressDialog.show(NewsActivity.this,
								titleupdating, message, true);
						Log.e("If Thana Contact Activity", "If me aya");
						

						new DownloadNews().execute("yes");	
					}
				} 

				
			} catch (Exception e) {
		

			}
			
			super.onPostExecute(unused);
		}

		@Override
		protected void onPreExecute() {
			try {
				// The progress dialog is shown here only on a first run, when lastcount is 0.
				if (lastcount == 0) {
					String titleupdating = getResources().getString(
							R.string.downloading);
					String message = getResources()
							.getString(R.string.please_wait);

					progDailog = ProgressDialog.show(NewsActivity.this,
							titleupdating, message, true);
				}
				super.onPreExecute();
			} catch (Exception e) {
			}
		}
	} 
	
	/**
	 * Posts key=getMaxCount and returns the raw server reply, or "exp" when the request throws.
	 */
	private String CheckLastCount() {

		CommonUtilities.postParameters = new ArrayList<>();
		CommonUtilities.postParameters.add(new BasicNameValuePair("key",
				"getMaxCount"));
		String result = "";
		try {
			result = CustomHttpClient.executeHttpPost(
					CommonUtilities.GRPPoliceHandler,CommonUtilities.postParameters);

		} catch (Exception ex) {
			ex.printStackTrace();
			result = "exp";
		}
		Log.e("response in check Last Count method which it got from server on hitting url is:", "Response: " + result);
		return result;
	}
	
	public void reloadNews(View view)
	{
		
	}

}
