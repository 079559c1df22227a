/*
 * A merchandise item filled by KsopDAO.getMerchandiseList from reply keys named as its fields.
 * price stays text, and every field is empty where its key is missing.
 */
package com.beans;

public class merchandiseBean {

	private String name;
	private String price;
	private String type;
	private String size;
	private String description;
	private String productimage;

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getType() {
		return type;
	}

	public String getSize() {
		return size;
	}

	public String getDescription() {
		return description;
	}

	public String getProductimage() {
		return productimage;
	}
}
