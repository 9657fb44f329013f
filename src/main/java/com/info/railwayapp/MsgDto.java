package com.info.railwayapp;

/**
 * A message shown by AboutActivity, with the url that replaces its {url} placeholder.
 */
public class MsgDto {

	private String masg;
	private String url;

	public String getMasg() {
		return masg;
	}
	public void setMasg(String masg) {
		this.masg = masg;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
