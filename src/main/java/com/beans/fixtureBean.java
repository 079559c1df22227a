/*
 * A fixture record that KsopDAO.list fills by reflection. Each field takes the value of the reply
 * key with the same name, such as team1 or lati, so renaming a field changes which key it reads.
 * Every field is a String and is left as an empty string where the key is missing. There are no
 * setters, so only that reflection writes the fields.
 */
package com.beans;

public class fixtureBean {

	private String showontab;
	private String title;
	private String linkname;
	private String team1;
	private String team2;
	private String matchdatetime;
	private String teamname;
	private String venue;
	private String desc;
	private String address;
	private String city;
	private String state;
	private String country;
	private String postcode;
	private String lati;
	private String longi;

	public String getShowontab() {
		return showontab;
	}

	public String getTitle() {
		return title;
	}

	public String getLinkname() {
		return linkname;
	}

	public String getTeam1() {
		return team1;
	}

	public String getTeam2() {
		return team2;
	}

	public String getMatchdatetime() {
		return matchdatetime;
	}

	public String getTeamname() {
		return teamname;
	}

	public String getVenue() {
		return venue;
	}

	public String getDesc() {
		return desc;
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

	public String getLati() {
		return lati;
	}

	public String getLongi() {
		return longi;
	}
}
