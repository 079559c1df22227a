/*
 * A gallery image's name and path, filled by KsopDAO.list from the keys of those names.
 */
package com.beans;

public class galleryBean {

	private String name;
	private String path;

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}
}
