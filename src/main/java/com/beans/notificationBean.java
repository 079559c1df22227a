/*
 * One notification, its date and message, as KsopDAO.getNotificationList fills it.
 */
package com.beans;

public class notificationBean {

	private String date;
	private String message;

	public String getDate() {
		return date;
	}

	public String getMessage() {
		return message;
	}
}
