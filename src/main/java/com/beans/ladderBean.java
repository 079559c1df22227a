/*
 * One ladder row of a division, filled by KsopDAO.getLadderData from reply keys named as the
 * fields. Counts such as played, won, lost and totalpoint are kept as Strings, so sorting or
 * summing them needs parsing first. A missing key gives an empty string.
 */
package com.beans;

public class ladderBean {

	private String showontab;
	private String title;
	private String linkname;
	private String miscellaneoustype;
	private String team;
	private String played;
	private String won;
	private String lost;
	private String totalpoint;
	private String miscellaneous;

	public String getShowontab() {
		return showontab;
	}

	public String getTitle() {
		return title;
	}

	public String getLinkname() {
		return linkname;
	}

	public String getMiscellaneoustype() {
		return miscellaneoustype;
	}

	public String getTeam() {
		return team;
	}

	public String getPlayed() {
		return played;
	}

	public String getWon() {
		return won;
	}

	public String getLost() {
		return lost;
	}

	public String getTotalpoint() {
		return totalpoint;
	}

	public String getMiscellaneous() {
		return miscellaneous;
	}
}
