/*
 * Holds static state and helpers for every screen. Home and ClubApplication fill the fields;
 * ClubScreen.setHeader and the list screens read them.
 */
package com.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

/**
 * What every screen shares: the club's logo and text for the header, alerts, and whether the
 * device is online.
 */
public class Utils {

	/** The club's text beside its logo, from the club's record that Home loads. */
	public static String logoText = "";
	/** The address of the club's logo, from the club's record that Home loads. */
	public static String logoUrl = "";
	/** The application's context, kept from the app's start for isOnline. */
	public static Context context;

	/**
	 * A new ImageLoader per call still uses the static cache, so once the logo has loaded, every
	 * later header reuses it.
	 */
	public static void setLogo(ImageView logo) {
		new ImageLoader().loadSingleImageBm(logoUrl, logo);
	}

	/** An alert with the message and an OK button, returned unshown. */
	public static AlertDialog showDialog(Context context, String message) {
		return showDialog(context, message, null);
	}

	/** An alert with the message and an OK button that runs the listener, returned unshown. */
	public static AlertDialog showDialog(Context context, String message, DialogInterface.OnClickListener listener) {
		// With a null listener, the OK button only closes the dialog.
		return new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", listener).create();
	}

	public static boolean isOnline() {
		// Needs the context set by ClubApplication.onCreate first, or it throws
		// NullPointerException. When there is no active network the info is null, so the method
		// returns false.
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
