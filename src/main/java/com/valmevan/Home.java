/*
 * Fetches the club record and the tab list together on one worker thread, then on the UI thread
 * applies the record before building the tabs. setClub must run first: it sets the logo values
 * that the tab screens' headers read, and it writes the preferences that addTabs hands to
 * More.tabIntent. tabRemaining is static so that More can list the tabs left over.
 */
package com.valmevan;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TabHost;

import com.beans.tabBean;
import com.beans.userBean;
import com.utils.KsopDAO;
import com.utils.Utils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The main screen. Loads the club's record and tabs: the first four tabs stand in the tab bar, the
 * rest are listed by More, under a last tab.
 */
public class Home extends TabActivity {

	/** The club's tabs that the tab bar has no room for. */
	static ArrayList<tabBean> tabRemaining = new ArrayList<tabBean>();
	ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_tab);

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final JSONObject club = KsopDAO.getClubDetail(userBean.getClubid());
				final ArrayList<tabBean> tabs = KsopDAO.getTabList(userBean.getClubid());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (isDestroyed()) return;
						pd.dismiss();
						// A missing club record leaves the logo and the stored preferences as they
						// were, but the tabs are still built.
						if (club != null) {
							setClub(club);
						}
						addTabs(tabs);
					}
				});
			}
		}).start();
	}

	/** The club's logo and text for the headers; its team mode and web addresses for More. */
	void setClub(JSONObject club) {
		Utils.logoText = club.optString("logotext");
		Utils.logoUrl = club.optString("logo");
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
		edit.putBoolean("IsTeam", club.optBoolean("IsTeam"));
		for (String key : new String[] { "fb", "twt", "membership_web", "merchandise_web" }) {
			edit.putString(key, club.optString(key));
		}
		// commit writes synchronously, so the values are stored before addTabs reads the
		// preferences.
		edit.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pd.dismiss();
	}

	void addTabs(ArrayList<tabBean> tabs) {
		TabHost tabHost = getTabHost();
		SharedPreferences shf = PreferenceManager.getDefaultSharedPreferences(this);
		// A new list each time, so a recreated Home never appends to an earlier one's tabs.
		tabRemaining = new ArrayList<tabBean>();
		for (int i = 0; i < tabs.size(); i++) {
			tabBean tab = tabs.get(i);
			// Only positions 0 to 3 can take a slot in the bar, and a tab with a null intent gives
			// up its slot without a later tab moving up. For example, with six tabs where the
			// second has no screen, tabs 0, 2 and 3 go in the bar and tabs 1, 4 and 5 go to More.
			Intent content = More.tabIntent(this, shf, tab.getId(), tab.getName(), tab.getId(), tab.getShowontab(), tab.isHeading());
			// A tab with no screen of its own is listed by More, where it opens nothing.
			if (i < 4 && content != null) {
				tabHost.addTab(tabHost.newTabSpec("" + tab.getId())
						.setIndicator(tab.getName(), getResources().getDrawable(More.getLogo(tab.getId())))
						.setContent(content));
			} else {
				tabRemaining.add(tab);
			}
		}
		// The More tab appears only when some tab was left over; an empty or failed tab list gives
		// no tabs at all.
		if (tabRemaining.size() > 0) {
			tabHost.addTab(tabHost.newTabSpec("More")
					.setIndicator("More", getResources().getDrawable(R.drawable.more_btn))
					.setContent(new Intent(this, More.class).putExtra("name", "More")));
		}
	}
}
