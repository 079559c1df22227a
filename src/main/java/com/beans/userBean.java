/*
 * Keeps the user's record in static fields, so every screen shares one copy and no instance is
 * ever needed. Only activeflag and clubid can be read back; the other fields can only be set.
 * KsopDAO builds most of its queries from getClubid, so the club id must be set before any
 * request, as ClubApplication.onCreate does. Calling setClubid again changes every query made
 * after it.
 */
package com.beans;

/**
 * The signed-in user, held for the whole app. The club id is set at the app's start, before sign-in.
 */
public class userBean {

	private static String id;
	private static String activeflag;
	private static String address;
	private static String city;
	private static String clubid;
	private static String country;
	private static String email;
	private static String name;
	private static String passowrd;
	private static String postcode;
	private static String state;

	public static void setId(String id) {
		userBean.id = id;
	}

	public static void setActiveflag(String activeflag) {
		userBean.activeflag = activeflag;
	}

	public static void setAddress(String address) {
		userBean.address = address;
	}

	public static void setCity(String city) {
		userBean.city = city;
	}

	public static void setClubid(String clubid) {
		userBean.clubid = clubid;
	}

	public static void setCountry(String country) {
		userBean.country = country;
	}

	public static void setEmail(String email) {
		userBean.email = email;
	}

	public static void setName(String name) {
		userBean.name = name;
	}

	public static void setPassowrd(String passowrd) {
		userBean.passowrd = passowrd;
	}

	public static void setPostcode(String postcode) {
		userBean.postcode = postcode;
	}

	public static void setState(String state) {
		userBean.state = state;
	}

	public static String getActiveflag() {
		return activeflag;
	}

	public static String getClubid() {
		return clubid;
	}
}
