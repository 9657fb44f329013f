/*
 * Shows one news item in a dialog-style screen: title, date and HTML message come from Intent
 * extras, and the picture is fetched from a fixed image host. onCreate fills the text, then starts
 * DownloadImage when an image path is given. DownloadImage shows a progress dialog, downloads on a
 * background thread through downloadFile, and on the UI thread scales the bitmap to the screen. It
 * also stores the picture with UmcContactService under NewsActivity.newsid. The Back button and
 * Back key both finish the screen, reporting RESULT_OK only when the caller passed where=News.
 */
package com.info.railwayapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.info.service.UmcContactService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NewsDialogActivity extends DashBoard {

    TextView txtMsg, txtTitle,txtdate;
    ImageView imgNotice;
    /**
     * Values from the launching Intent; img is a path relative to the image host, not a full URL.
     */
    String msg = "", tit = "", img = "",date="";
    String fromwhere = "";
    Dialog dialog, progDailog;
    Button btnhelpicon;
    /**
     * Written by DownloadImage.doInBackground on a worker thread and read in onPostExecute on the
     * UI thread; AsyncTask orders those two steps.
     */
    Bitmap bitmappp;
    UmcContactService contactService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.news_dialog_acitivity);

        contactService = new UmcContactService(getApplicationContext());

        Initilize();

        // Tapping the picture opens ZoomImage with the full URL, base host plus img, so the zoom
        // screen downloads the image itself.
        imgNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(NewsDialogActivity.this, ZoomImage.class);
                Log.e("", "img...inside intent.." + img);

                in.putExtra("img", "http://images.example/" + img);
                startActivity(in);
            }
        });


        // If getExtras() is null, the catch leaves every field at its "" default. A key that is
        // missing returns null instead, which the log line below prints as "null".
        try {
            msg = getIntent().getExtras().getString("msg");
            tit = getIntent().getExtras().getString("tit");
            img = getIntent().getExtras().getString("img");
            Log.e("img...",""+img);
            date = getIntent().getExtras().getString("date");
        } catch (Exception e) {
            Log.e("Exception...", "Exception..." + e);
        }
        try {
            fromwhere = getIntent().getExtras().getString("where");
        } catch (Exception e) {

        }

        txtMsg.setText(Html.fromHtml(msg));
        txtdate.setText(date);
        txtTitle.setText(tit);
        // A null img, such as a missing "img" extra, shows the noimage placeholder and starts no
        // download.
        if (img != null) {
            if (bitmappp == null) {
                new DownloadImage().execute(
                        new String[]{img});
            } else {
                imgNotice.setImageBitmap(bitmappp);
                Log.e("Title", date);
                txtTitle.setText(tit);
                txtdate.setText(date);
                // Clears the static message and title kept on RailwayMainActivity once this screen
                // has shown them.
                RailwayMainActivity.Msg = "";
                RailwayMainActivity.Tit = "";
            }
        } else {
            imgNotice.setImageResource(R.drawable.noimage);
        }

    }

    /**
     * Must run after setContentView, since findViewById searches the layout inflated there; the
     * help button from the shared layout is hidden here.
     */
    private void Initilize() {

        txtMsg = (TextView) findViewById(R.id.txtMsg);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtdate = (TextView) findViewById(R.id.txtdate);
        imgNotice = (ImageView) findViewById(R.id.imgNotice);
        imgNotice = (ImageView) findViewById(R.id.imgNotice);
        btnhelpicon = (Button) findViewById(R.id.btnhelpicon);
        btnhelpicon.setVisibility(View.INVISIBLE);
    }

    /**
     * Without setResult the caller gets the default RESULT_CANCELED, so only a "News" caller,
     * matched case-insensitively, sees RESULT_OK.
     */
    public void btnBackClick(View view) {

        if ("News".equalsIgnoreCase(fromwhere)) {
            setResult(Activity.RESULT_OK, new Intent());
        }

        this.finish();
    }

    /**
     * Returning true marks every key as handled, not just Back, so no key event reaches the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("News".equalsIgnoreCase(fromwhere)) {
                setResult(Activity.RESULT_OK, new Intent());
            }

            finish();
        }

        return true;
    }

    /**
     * Its String result is always null; the downloaded bitmap reaches onPostExecute through the
     * bitmappp field instead.
     */
    class DownloadImage extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {
            Log.e("Image File", "" + aurl[0]);
            bitmappp = downloadFile("http://images.example/" + aurl[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {

            try {
                progDailog.dismiss();

                if (bitmappp == null) {
                    imgNotice.setImageResource(R.drawable.noimage);
                } else {
                    imgNotice.setImageBitmap(bitmappp);
                }
                Log.e("Size B change size", bitmappp.getWidth() + " " + bitmappp.getHeight());

                // Target size is the full screen width by half the screen height in whole pixels,
                // e.g. a 1080x1921 screen gives 1080x960.
                Display display = getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();
                bitmappp = scaleBitmap(bitmappp, width, height / 2);
                Log.e("Size B after change size", bitmappp.getWidth() + " " + bitmappp.getHeight());

                // The scaled copy is stored as JPEG at quality 100 under NewsActivity.newsid,
                // after downloadFile already stored the full-size one.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmappp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] image = stream.toByteArray();
                contactService.addMainImage(image, NewsActivity.newsid);


                if (bitmappp == null) {
                    imgNotice.setImageResource(R.drawable.noimage);
                } else {
                    imgNotice.setImageBitmap(bitmappp);
                }
                txtMsg.setText(Html.fromHtml(msg));
                Log.e("msg..", msg);
                txtTitle.setText(tit);
                RailwayMainActivity.Msg = "";
                RailwayMainActivity.Tit = "";
            } catch (Exception e) {

            }
            super.onPostExecute(unused);
        }

        @Override
        protected void onPreExecute() {

            String downLoading = getResources().getString(
                    R.string.downloading);
            String please_wait = getResources().getString(R.string.please_wait);
            // Cancelable, so Back can close the dialog; the download keeps running and
            // onPostExecute still runs when it ends.
            progDailog = ProgressDialog.show(NewsDialogActivity.this, downLoading, please_wait, true);
            progDailog.setCancelable(true);

            super.onPreExecute();
        }
    }

    /**
     * Scales width and height separately, so aspect ratio is not kept: an 800x600 bitmap with
     * targets 1080 and 960 gets factors 1.35 and 1.6 and becomes 1080x960. Returns null for a null
     * input.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth, float newHeight) {
        if (bitmapToScale == null)
            return null;
        //get the original width and height
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(newWidth / width, newHeight / height);
        // recreate the new Bitmap and set it back
        return Bitmap.createBitmap(bitmapToScale, 0, 0, bitmapToScale.getWidth(), bitmapToScale.getHeight(), matrix, true);
    }

    /**
     * Runs on the background thread and returns the decoded bitmap, or null when an IOException
     * occurs or the response cannot be decoded. The connection is closed in the finally block on
     * every path that reaches the try.
     */
    Bitmap downloadFile(String fileUrl) {
        Bitmap bitmap = null;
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

            // decodeStream returns null rather than throwing when the bytes are not an image.
            bitmap = BitmapFactory.decodeStream(is);

            // the response may not be a decodable image
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] image = stream.toByteArray();
                // Writes to the database from the worker thread, before the UI sees the bitmap.
                contactService.addMainImage(image, NewsActivity.newsid);
            }

            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return bitmap;
    }
}
