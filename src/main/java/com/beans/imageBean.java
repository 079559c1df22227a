/*
 * A team image record filled by KsopDAO.getTeamImages; each field reads the reply key of its own
 * name and is empty where that key is missing.
 */
package com.beans;

public class imageBean {

	private String title;
	private String description;
	private String thumbImage;
	private String originalImage;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getThumbImage() {
		return thumbImage;
	}

	public String getOriginalImage() {
		return originalImage;
	}
}
