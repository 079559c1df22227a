/*
 * A team record together with its match, filled by KsopDAO's team queries. id is read as an int
 * and is 0 where the key is missing. Every other field is a String from the key of its name, empty
 * where missing, and matchdatetime stays unparsed text.
 */
package com.beans;

public class teamListBean {

	private int id;
	private String showontab;
	private String title;
	private String linkname;
	private String venue;
	private String address;
	private String opposition;
	private String matchdatetime;
	private String playernames;

	public int getId() {
		return id;
	}

	public String getShowontab() {
		return showontab;
	}

	public String getTitle() {
		return title;
	}

	public String getLinkname() {
		return linkname;
	}

	public String getVenue() {
		return venue;
	}

	public String getAddress() {
		return address;
	}

	public String getOpposition() {
		return opposition;
	}

	public String getMatchdatetime() {
		return matchdatetime;
	}

	public String getPlayernames() {
		return playernames;
	}
}
