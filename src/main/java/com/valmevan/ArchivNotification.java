/*
 * Fetches the notifications on a worker thread behind a cancelable progress dialog, then fills the
 * list on the UI thread. The result is kept in the static field notification, and the adapter is
 * built on that same list, so a tapped position indexes straight into it for NotificationDetail.
 * onDestroy closes the dialog, and the posted UI step checks isDestroyed, because the fetch can
 * end after the screen is gone.
 */
package com.valmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beans.notificationBean;
import com.beans.userBean;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;

/**
 * Lists the club's notifications, date and message. A tap opens NotificationDetail.
 */
public class ArchivNotification extends Activity {

	/** NotificationDetail reads the notification tapped from here, by its "pos" extra. */
	static ArrayList<notificationBean> notification;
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
				Intent i = new Intent(ArchivNotification.this, NotificationDetail.class);
				i.putExtra("pos", position);
				i.putExtra("name", getIntent().getStringExtra("name"));
				startActivity(i);
			}
		});

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		// Cancelling only hides the dialog; the fetch keeps running and still fills the list.
		pd.setCancelable(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				notification = KsopDAO.getNotificationList(userBean.getClubid());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (isDestroyed()) return;
						pd.dismiss();
						// A failed request also yields an empty list, so both cases show the same
						// no-data alert and leave the list empty.
						if (notification.size() == 0) {
							Utils.showDialog(ArchivNotification.this, getString(R.string.no_data)).show();
						} else {
							lst.setAdapter(new ArrayAdapter<notificationBean>(ArchivNotification.this, R.layout.news_item, notification) {
								@Override
								public View getView(int position, View convertView, ViewGroup parent) {
									// Rows are reused as the list scrolls; a new one is inflated
									// only when none is offered.
									if (convertView == null) {
										convertView = getLayoutInflater().inflate(R.layout.news_item, null);
									}
									((TextView) convertView.findViewById(R.id.txtTitle)).setText(getItem(position).getMessage());
									((TextView) convertView.findViewById(R.id.txtDate)).setText(getItem(position).getDate());
									return convertView;
								}
							});
						}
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
