/*
 * One fixture heading; KsopDAO fills heading from the reply key of that name.
 */
package com.beans;

public class headingBean {

	private String heading;

	public String getHeading() {
		return heading;
	}
}
