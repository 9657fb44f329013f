package com.info.dto;

import android.graphics.Bitmap;

/**
 * One photo of a report form: the image, or a drawable id while there is none.
 */
public class ImgDto {

	private Bitmap imageBitMap;
	private int imagedrawable;

	public Bitmap getImageBitMap() {
		return imageBitMap;
	}
	public void setImageBitMap(Bitmap imageBitMap) {
		this.imageBitMap = imageBitMap;
	}
	public int getImagedrawable() {
		return imagedrawable;
	}
	public void setImagedrawable(int imagedrawable) {
		this.imagedrawable = imagedrawable;
	}
}
