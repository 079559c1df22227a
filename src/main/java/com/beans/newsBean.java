/*
 * A news article filled by KsopDAO from reply keys spelled exactly as its fields, thumbIamge
 * included. id is read as an int and is 0 where the key is missing or not numeric; the String
 * fields are empty where their key is missing.
 */
package com.beans;

public class newsBean {

	private int id;
	private String showontab;
	private String titleNews;
	private String url;
	private String articledate;
	private String thumbIamge;
	private String originalImage;
	private String detail;

	public int getId() {
		return id;
	}

	public String getShowontab() {
		return showontab;
	}

	public String getTitleNews() {
		return titleNews;
	}

	public String getUrl() {
		return url;
	}

	public String getArticledate() {
		return articledate;
	}

	public String getThumbIamge() {
		return thumbIamge;
	}

	public String getOriginalImage() {
		return originalImage;
	}

	public String getDetail() {
		return detail;
	}
}
