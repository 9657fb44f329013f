/*
 * Downloads the image named by the "img" extra on a background task and shows it at a zoom level
 * kept between 1 and 5. Pinch gestures and both zoom buttons go through zoom, which multiplies the
 * shared scale and rebuilds the image matrix, so the two ways of zooming add up. A failed download
 * shows the noimage drawable instead.
 */
package com.info.railwayapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows a news image (extra "img", its full URL) that the user can zoom with two fingers or with
 * the + and - buttons.
 */
public class ZoomImage extends Activity {

	ImageView imgZoom;
	float scale = 1f;
	Matrix matrix = new Matrix();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Has to come before setContentView, because a window feature can't be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoom_image);
		imgZoom = (ImageView) findViewById(R.id.imgZoom);
		final ScaleGestureDetector detector = new ScaleGestureDetector(this,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector d) {
						zoom(d.getScaleFactor());
						return true;
					}
				});
		imgZoom.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The detector's own result tells the view whether the touch was consumed.
				return detector.onTouchEvent(event);
			}
		});
		new DownloadImage().execute(getIntent().getStringExtra("img"));
	}

	void zoom(float factor) {
		// Example: starting from 1, in, in, out gives 1.25, then 1.5625, then 1.25 again. Zooming
		// out from 1 gives 0.8, which is clamped back to 1.
		scale = Math.max(1f, Math.min(scale * factor, 5f));
		// setScale replaces the whole matrix, so each call gives an absolute scale and not one
		// more step.
		matrix.setScale(scale, scale);
		imgZoom.setImageMatrix(matrix);
	}

	public void btnZoomInClick(View v) {
		zoom(1.25f);
	}

	public void btnZoomOutClick(View v) {
		zoom(0.8f);
	}

	public void btnBackClick(View v) {
		finish();
	}

	class DownloadImage extends AsyncTask<String, String, Bitmap> {
		@Override
		protected Bitmap doInBackground(String... url) {
			try {
				InputStream is = new URL(url[0]).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				return bitmap;
			} catch (Exception e) {
				Log.e("ZoomImage", "image not loaded", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				imgZoom.setImageResource(R.drawable.noimage);
			} else {
				imgZoom.setImageBitmap(bitmap);
			}
		}
	}
}
