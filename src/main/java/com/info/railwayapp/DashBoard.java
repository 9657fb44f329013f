/*
 * Dashboard activity that supplies an ad rotator, footer navigation and an options menu. Its own
 * onCreate sets no layout, so the views it looks up must come from a content view set later.
 * DownloadAdd fetches an XML ad list into the shared Stratscreen.addList, then starts one
 * DownloadImage per ad to fetch its bitmap into the same list. TimerMethod schedules updateAds on
 * a static Timer, which posts to handler. Each message shows the current ad in imgAdd, binds a tap
 * to its link and advances adIndex.
 */
package com.info.railwayapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.info.comman.CommonUtilities;
import com.info.comman.XMLfunctions;
import com.info.dto.AddDto;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DashBoard extends Activity {
/**
 * Set by DownLoad from the last ad reply and only read inside that method.
 */
NodeList nodes;
Document doc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Reports a usable connection. It returns false when there is no active network, when that
     * network is not connected, or when it is roaming.
     */
    public static boolean haveInternet(Context ctx) {

        NetworkInfo info = ((ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.isRoaming()) {
            // no internet while roaming
            return false;
        }
        return true;
    }
    /**
     * Static, so one Timer thread is shared by every DashBoard instance and survives a single
     * activity's destruction.
     */
    public static Timer timer;
    /**
     * Position in Stratscreen.addList of the ad that the next handler message shows.
     */
    public int adIndex = 0;

    /**
     * Reuses the shared timer when one exists and restarts the rotation at the first ad. purge
     * drops cancelled tasks from the queue, then updateAds runs after 1 s and every 5 s. A
     * TimerTask can be scheduled only once, so a second call on the same instance throws
     * IllegalStateException, which the catch logs.
     */
    public void TimerMethod() {
        if (timer != null) {
            adIndex = 0;
            Log.e("timer", "not null");

        } else {

            Log.e("timer", " null");
            timer = new Timer("PoliceWebService");

        }
        try {
            timer.purge();
            Log.e("Timer when Null ", "ALEX HERE ");
            timer.schedule(updateAds, 1000, 5000);


        } catch (Exception e) {
            Log.e("WebServicePolice", "Exception Hai" + e);
        }
    }

    /**
     * Runs on the timer thread, so it only posts a message; handler, created on the main thread
     * with the activity, does the view work. With the extra 1 s delay, the first ad appears about
     * 2 s after scheduling, then every 5 s.
     */
    private TimerTask updateAds = new TimerTask() {
        public void run() {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };
    /**
     * Works in two stages: the ad list is filled in the background, and image downloads start from
     * onPostExecute, so they begin only after the list is complete.
     */
    class DownloadAdd extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {
            DownLoad();
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            for (int i = 0; i < Stratscreen.addList.size(); i++) {
                if (Stratscreen.addList != null) {

                    DownloadImage downloadImage = new DownloadImage(i);
                    // Entries with a null image url get no download and keep no bitmap, so handler
                    // does not display them.
                    if (Stratscreen.addList.get(i).getImagUrl() != null) {
                        downloadImage.execute(Stratscreen.addList.get(i).getImagUrl());
                    }
                }

            }

            super.onPostExecute(unused);
        }
    }
    /**
     * idPos ties the download to its entry in Stratscreen.addList. The relative path from the ad
     * list is appended to the ad server's base address.
     */
    class DownloadImage extends AsyncTask<String, String, String> {
        int idPos = 0;

        public DownloadImage(int id) {
            idPos = id;
        }

        @Override
        protected String doInBackground(String... url) {
            downloadFile("http://adserver.example/" + url[0], idPos);
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
        }
    }

    /**
     * Fetches and decodes the image, stores it on the list entry at id and returns it.
     * decodeStream returns null for data it cannot decode, and that null is stored as is.
     */
    Bitmap downloadFile(String fileUrl, int id) {
        Bitmap myBitmap = null;
        URL myFileUrl = null;

        try {
            myFileUrl = new URL(fileUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            myBitmap = BitmapFactory.decodeStream(is);

            // The catch swallows any failure of the store, such as an index past the end after the
            // list has been cleared and refilled with fewer ads.
            try {
                Stratscreen.addList.get(id).setBitmap(myBitmap);
            } catch (Exception e) {
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // The connection is closed whether the download succeeded or not.
            if (conn != null) conn.disconnect();
        }
        return myBitmap;
    }
    /**
     * Clears the shared list first, so handler sees no ads during the fetch. If a failure occurs,
     * the list stays empty or partly filled.
     */
    private void DownLoad() {
        Log.e("", "starting download ads");
        Stratscreen.addList.clear();
        try {
            CommonUtilities.postParameters = new ArrayList<NameValuePair>();
            CommonUtilities.postParameters.add(new BasicNameValuePair("key", "getadd"));

            String xml = CustomHttpClient.executeHttpPost(
                    "http://adserver.example/GRPPoliceHandler.ashx",
                    CommonUtilities.postParameters);
            Log.e("Add Xml", xml);
            doc = XMLfunctions.XMLfromString(xml);
            // Each Table1 element is one ad. Its position becomes the ad id, matching its index in
            // the list.
            nodes = doc.getElementsByTagName("Table1");

            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                AddDto addDto = new AddDto();
                addDto.setId(i);
                addDto.setUrl(XMLfunctions.getValue(e, "url"));
                addDto.setTitel(XMLfunctions.getValue(e, "title"));
                // The leading "~/" is removed so the path can be appended to the server address in
                // DownloadImage; for "~/ads/a.png" the stored value is "ads/a.png".
                addDto.setImagUrl(XMLfunctions.getValue(e, "image")
                        .replace("~/", ""));
                Log.e("Image Url", addDto.getImagUrl());
                Stratscreen.addList.add(addDto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The index is captured before adIndex advances, so a tap opens the ad chosen on this
            // tick.
            final int urlid = adIndex;
            // Requires the current content view to contain imgAdd.
            ImageView img = (ImageView) findViewById(R.id.imgAdd);
            for (int i = 0; i < Stratscreen.addList.size(); i++) {

            }

            // Checks the index against the current size because the list can be cleared or
            // refilled between ticks. An ad without a bitmap leaves the previous image in place.
            if (Stratscreen.addList.size() > 0
                    && adIndex<Stratscreen.addList.size()
                    && Stratscreen.addList.get(adIndex).getBitmap() != null) {

                img.setImageBitmap(Stratscreen.addList.get(adIndex)
                        .getBitmap());
            }

            // A new listener replaces the old one on each tick. When the ad's bitmap is missing,
            // the image still shows the earlier ad, but a tap opens this tick's link.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list may have been rebuilt with fewer ads since this tick.
                    if (urlid < Stratscreen.addList.size()) {

                        String addUrlSrt = Stratscreen.addList.get(urlid)
                                .getUrl().toString();
                        if (!addUrlSrt.startsWith("http://") && !addUrlSrt.startsWith("https://")) {
                            addUrlSrt = "http://" + addUrlSrt;
                        }
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                        i.setData(Uri.parse(addUrlSrt.trim()));
                        startActivity(i);
                    }
                }
            });
            // Wraps to the first ad: with three ads, the index goes 0, 1, 2, 0. An empty list
            // keeps it at 0.
            if (adIndex + 1 < Stratscreen.addList.size()) {
                adIndex++;
            } else {
                adIndex = 0;
            }

        }
    };

    /**
     * Each footer button opens its screen, highlights its own button and finishes this activity.
     * Home also clears any activities above an existing main screen in the task.
     */
    public void onFooterButtonClick(View vi) {
        switch (vi.getId()) {
            case R.id.btnhome:
                Intent i = new Intent(getApplicationContext(), RailwayMainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                setFooterBtnBackground(1);
                startActivity(i);
                finish();

                break;

            case R.id.btnreport:
                Intent n = new Intent(getApplicationContext(), IWitnessActivity2.class);
                n.putExtra("pagetitle", getResources().getString(R.string.report_an_Incident));
                n.putExtra("categoryID", "1");
                setFooterBtnBackground(2);
                startActivity(n);
                finish();

                break;
            case R.id.btnnews:
                Intent news = new Intent(getApplicationContext(), NewsActivity.class);
                news.putExtra("pagetitle", getResources().getString(R.string.usefultips_information));
                setFooterBtnBackground(3);

                startActivity(news);
                finish();

                break;
            case R.id.btncontact:
                Intent intentcontact = new Intent(getApplicationContext(), RailwayContactActivity.class);
                setFooterBtnBackground(4);
                intentcontact.putExtra("pagetitle", getResources().getString(R.string.contact_list));
                startActivity(intentcontact);
                finish();
                break;
        }

    }

    /**
     * Values 1 to 4 of p select home, report, news or contact. That button gets the highlight
     * colour and the others get the footer_bg drawable. Cases 3 and 4 also disable whichever of
     * news and contact is highlighted and enable the other. Any other p changes nothing.
     */
    public void setFooterBtnBackground(int p) {

        switch (p) {
            case 1:
                ((Button) findViewById(R.id.btnhome)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btnreport)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btnnews)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btncontact)).setBackgroundResource(R.drawable.footer_bg);
                break;
            case 2:
                ((Button) findViewById(R.id.btnhome)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btnreport)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btnnews)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btncontact)).setBackgroundResource(R.drawable.footer_bg);
                break;
            case 3:
                ((Button) findViewById(R.id.btnhome)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btnreport)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btnnews)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btncontact)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btncontact)).setClickable(true);
                ((Button) findViewById(R.id.btnnews)).setClickable(false);
                break;
            case 4:
                ((Button) findViewById(R.id.btnhome)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btnreport)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btnnews)).setBackgroundResource(R.drawable.footer_bg);
                ((Button) findViewById(R.id.btncontact)).setBackgroundColor(Color.parseColor("#C2D3FC"));
                ((Button) findViewById(R.id.btncontact)).setClickable(false);
                ((Button) findViewById(R.id.btnnews)).setClickable(true);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.mymenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // The "which" extra picks what AboutActivity shows: 2 for this item, 1 for About, 0
            // for DevlopedBy.
            case R.id.Declimer:
                Intent is = new Intent(getApplicationContext(), AboutActivity.class);
                is.putExtra("which", 2);
                startActivity(is);

                break;
            case R.id.About:
                Intent it = new Intent(getApplicationContext(), AboutActivity.class);
                it.putExtra("which", 1);
                startActivity(it);

                break;
            case R.id.DevlopedBy:
                Intent iti = new Intent(getApplicationContext(), AboutActivity.class);
                iti.putExtra("which", 0);
                startActivity(iti);

                break;
            // Any other menu item exits the app: it finishes, opens the home screen and then kills
            // the whole process.
            default:
                finish();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Stops this screen's ad rotation. The timer itself is shared and keeps the other screens'
     * tasks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        updateAds.cancel();
    }
}
