/*
 * A ground record that KsopDAO.getGroundList fills by reflection, each field from the reply key of
 * its own name, such as melwayreference or oppositionclubname. All fields are Strings, so latitude
 * and longitude arrive as text and must be parsed before use. A missing key leaves an empty
 * string, and nothing else writes the fields.
 */
package com.beans;

public class groundsBean {

	private String showontab;
	private String title;
	private String linkname;
	private String oppositionclubname;
	private String venue;
	private String description;
	private String address;
	private String city;
	private String state;
	private String country;
	private String postcode;
	private String melwayreference;
	private String latitude;
	private String longitude;

	public String getShowontab() {
		return showontab;
	}

	public String getTitle() {
		return title;
	}

	public String getLinkname() {
		return linkname;
	}

	public String getOppositionclubname() {
		return oppositionclubname;
	}

	public String getVenue() {
		return venue;
	}

	public String getDescription() {
		return description;
	}

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getCountry() {
		return country;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getMelwayreference() {
		return melwayreference;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
