/*
 * Loads the headings on a worker thread behind a cancelable progress dialog, copies their text
 * into a String list, and shows it on the UI thread unless the screen has already been destroyed.
 * fixturesHeading stays static so that FixtureList can find the tapped heading from its position.
 */
package com.valmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.beans.headingBean;
import com.beans.userBean;
import com.utils.KsopDAO;

import java.util.ArrayList;

/**
 * Lists the club's fixture headings. A tap opens FixtureList with the fixtures of that heading.
 */
public class FixtureHeadingList extends Activity {

	/** FixtureList reads the heading tapped from here, by its "pos" extra. */
	static ArrayList<headingBean> fixturesHeading;
	ListView lst;
	ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClubScreen.setHeader(this, R.layout.club, getIntent().getStringExtra("name"));

		lst = (ListView) findViewById(R.id.lst);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(FixtureHeadingList.this, FixtureList.class);
				// isHeading and pos go together: pos is an index into fixturesHeading, and the
				// headings list below keeps its order.
				i.putExtra("isHeading", true);
				i.putExtra("pos", position);
				i.putExtra("name", getIntent().getStringExtra("name"));
				startActivity(i);
			}
		});

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				fixturesHeading = KsopDAO.getFixtureHeadingList(userBean.getClubid());
				// Built off the UI thread in the same order as fixturesHeading, so a row's
				// position and its index agree.
				final ArrayList<String> headings = new ArrayList<String>();
				for (headingBean heading : fixturesHeading) {
					headings.add(heading.getHeading());
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (isDestroyed()) return;
						pd.dismiss();
						// An empty or failed reply shows an empty list with no alert, unlike
						// ArchivNotification.
						lst.setAdapter(new ArrayAdapter<String>(FixtureHeadingList.this, R.layout.list_item_image, R.id.txt, headings));
					}
				});
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pd.dismiss();
	}
}
