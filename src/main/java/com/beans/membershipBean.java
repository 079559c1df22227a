/*
 * A membership option filled by KsopDAO from the keys name, cost and desc; cost stays text.
 */
package com.beans;

public class membershipBean {

	private String name;
	private String cost;
	private String desc;

	public String getName() {
		return name;
	}

	public String getCost() {
		return cost;
	}

	public String getDesc() {
		return desc;
	}
}
