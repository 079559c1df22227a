/*
 * Application.onCreate runs once per process before any activity, which is why the club id and
 * Utils.context are set here and not in a screen.
 */
package com.valmevan;

import android.app.Application;

import com.beans.userBean;
import com.utils.Utils;

/**
 * The app's start: the club's id for the sign-in and Login's web addresses, and the context that
 * Utils.isOnline needs.
 */
public class ClubApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		userBean.setClubid(getString(R.string.cid));
		Utils.context = this;
	}
}
