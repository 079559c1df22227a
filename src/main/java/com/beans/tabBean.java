/*
 * A club tab. KsopDAO fills id with optInt and heading with optBoolean, giving 0 and false where
 * those keys are missing.
 */
package com.beans;

public class tabBean {

	private int id;
	private String name;
	private String showontab;
	private boolean heading;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getShowontab() {
		return showontab;
	}

	public boolean isHeading() {
		return heading;
	}
}
