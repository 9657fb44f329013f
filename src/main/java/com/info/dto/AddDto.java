/*
 * Holds one ad as plain fields with no checks, so each field stays null or zero until its setter
 * runs.
 */
package com.info.dto;

import android.graphics.Bitmap;

/**
 * One ad of getadd: its link, title, image path and the downloaded image.
 */
public class AddDto {

	private int id;
	private String url;
	private String titel;
	private String imagUrl;
	/**
	 * The decoded image is kept next to its path in imagUrl, and this class does nothing to keep
	 * the two in step.
	 */
	private Bitmap bitmap;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setTitel(String titel) {
		this.titel = titel;
	}
	public String getImagUrl() {
		return imagUrl;
	}
	public void setImagUrl(String imagUrl) {
		this.imagUrl = imagUrl;
	}
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
