/*
 * A player profile filled by KsopDAO.getPlayerList through reflection. Each String field takes the
 * reply key spelled exactly as the field, so renaming playersponser, sponserlogo or
 * sponserlogolink changes the key it reads. A missing key leaves an empty string. The class has no
 * setters, so nothing but that reflection writes the fields.
 */
package com.beans;

public class playerBean {

	private String showontab;
	private String playername;
	private String linkname;
	private String playerimage;
	private String careerhighlight;
	private String description;
	private String sportinghero;
	private String nickname;
	private String playersponser;
	private String teamname;
	private String sponserlogo;
	private String sponserlogolink;
	private String facebookpage;
	private String twitterpage;

	public String getShowontab() {
		return showontab;
	}

	public String getPlayername() {
		return playername;
	}

	public String getLinkname() {
		return linkname;
	}

	public String getPlayerimage() {
		return playerimage;
	}

	public String getCareerhighlight() {
		return careerhighlight;
	}

	public String getDescription() {
		return description;
	}

	public String getSportinghero() {
		return sportinghero;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPlayersponser() {
		return playersponser;
	}

	public String getTeamname() {
		return teamname;
	}

	public String getSponserlogo() {
		return sponserlogo;
	}

	public String getSponserlogolink() {
		return sponserlogolink;
	}

	public String getFacebookpage() {
		return facebookpage;
	}

	public String getTwitterpage() {
		return twitterpage;
	}
}
