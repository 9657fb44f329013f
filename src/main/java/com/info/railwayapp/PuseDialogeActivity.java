/*
 * Shows a pushed message with a title and a picture in a dialog-style screen. onCreate reads msg,
 * tit, img and where from the Intent extras, shows the text at once and always starts
 * DownloadImage. DownloadImage shows a progress dialog, fetches the image from the fixed host on a
 * worker thread, then scales it to screen width and half screen height. Back, by button or key,
 * finishes the screen, returning RESULT_OK only when where is "News".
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
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PuseDialogeActivity extends DashBoard {

    TextView txtMsg, txtTitle;
    ImageView imgNotice;
    /**
     * img is a path appended to the image host base in doInBackground, not a full URL.
     */
    String msg = "", tit = "", img = "";
    String fromwhere = "";
    Dialog dialog, progDailog;
    Button btnhelpicon;
    Bitmap bitmappp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.push_dialog_page);

        Initilize();


        try {
            msg = getIntent().getExtras().getString("msg");
            tit = getIntent().getExtras().getString("tit");
            img = getIntent().getExtras().getString("img");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fromwhere = getIntent().getExtras().getString("where");
        } catch (Exception e) {

        }

        // The text is shown before the image arrives; onPostExecute sets it again untrimmed.
        txtMsg.setText(msg.trim());
        Log.e("Title", tit);
        txtTitle.setText(tit);
        // Started whatever img holds; a null path still goes to downloadFile, concatenated as
        // "null".
        new DownloadImage().execute(
                new String[]{img});
    }

    private void Initilize() {
        txtMsg = (TextView) findViewById(R.id.txtMsg);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgNotice = (ImageView) findViewById(R.id.imgNotice);
        btnhelpicon = (Button) findViewById(R.id.btnhelpicon);
        btnhelpicon.setVisibility(View.INVISIBLE);
    }

    /**
     * Case-insensitive match; any other caller receives the default RESULT_CANCELED.
     */
    public void btnBackClick(View view) {
        if ("News".equalsIgnoreCase(fromwhere)) {
            setResult(Activity.RESULT_OK, new Intent());
        }

        this.finish();
    }

    /**
     * Consumes every key by returning true; only Back has an effect.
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
     * Its result is always null; the bitmap is handed over through the bitmappp field.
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
                // The unscaled bitmap is shown first, then replaced by the scaled copy below.
                imgNotice.setImageBitmap(bitmappp);

                Log.e("Size B change size", bitmappp.getWidth() + " " + bitmappp.getHeight());

                Display display = getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();
                // Width and height scale independently, e.g. a 540x720 image on a 1080x1920 screen
                // becomes 1080x960, factors 2.0 and 1.333.
                bitmappp = scaleBitmap(bitmappp, width, height / 2);
                Log.e("Size B after change size", bitmappp.getWidth() + " " + bitmappp.getHeight());

                imgNotice.setImageBitmap(bitmappp);
                txtMsg.setText(msg);
                Log.e("Title", tit);
                txtTitle.setText(tit);
                // Clears the static message and title held on RailwayMainActivity after they are
                // displayed.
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
            // This ProgressDialog.show overload makes the dialog non-cancelable, so Back cannot
            // close it before onPostExecute dismisses it.
            progDailog = ProgressDialog.show(PuseDialogeActivity.this, downLoading, please_wait, true);
            super.onPreExecute();
        }
    }

    /**
     * Null input gives null output; otherwise each axis is scaled by target over current size.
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
     * Worker-thread fetch that returns the decoded bitmap, or null on an IOException or
     * undecodable data; the connection is disconnected in finally.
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

            // Returns null instead of throwing when the response is not an image.
            bitmap = BitmapFactory.decodeStream(is);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return bitmap;
    }
}
