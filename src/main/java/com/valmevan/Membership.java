/*
 * Lists membership options and opens MembershipDetail for the one tapped. Each onResume fetches
 * the list on a worker thread, and the UI-thread callback stores it in the static membership field
 * before building the adapter over it. Only the row position is passed on. MembershipDetail reads
 * the entry back from that static list, so both screens depend on it being set here.
 */
package com.valmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beans.membershipBean;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Membership extends Activity {

	ListView lst;
	/**
	 * Static so that MembershipDetail can read it; every load replaces it.
	 */
	static ArrayList<membershipBean> membership;

	ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.club);

		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);

		TextView txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getIntent().getStringExtra("name"));

		lst = (ListView) findViewById(R.id.lst);
		
		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);

		lst.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent i = new Intent(Membership.this, MembershipDetail.class);
				// The position matches an index in membership because the adapter shows that same
				// list in order.
				i.putExtra("pos", position);
				startActivity(i);

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

		getMembershipList();
	}

	// Loads the membership list
	public void getMembershipList() {

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		// Kept in a local so each callback dismisses its own dialog, even after a later resume has
		// replaced pd.
		final ProgressDialog loading = pd;

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				// The argument passed to the fetch is always 0 here.
				final ArrayList<membershipBean> list = KsopDAO.getMembershipList(0);

				runOnUiThread(new Runnable() {

					// UI thread
					@Override
					public void run() {
						// A closed screen drops the result, since onDestroy has already dismissed
						// pd.
						if (isDestroyed()) return;
						loading.dismiss();
						Membership.membership = list;

						Log.d("List ", "size " + Membership.membership.size());

						lst.setAdapter(new MembershipAdapter(Membership.this,
								R.layout.list_item_image, membership));

					}
				});

			}
		});
		thread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Log.d("Log", "Destroy ");
		if (pd != null) pd.dismiss();

	}

	class MembershipAdapter extends ArrayAdapter<membershipBean> {

		ArrayList<membershipBean> item;

		public MembershipAdapter(Context context, int textViewResourceId,
				List<membershipBean> objects) {
			super(context, textViewResourceId, objects);

			item = (ArrayList<membershipBean>) objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;

			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.list_item_image, null);
			}

			TextView txt = (TextView) view.findViewById(R.id.txt);
			txt.setText("" + item.get(position).getName());

			ImageView img = (ImageView) view.findViewById(R.id.img);

			// The padding is set on every bind, whether the row is new or recycled.
			txt.setPadding(10, 10, 10, 10);

			img.setVisibility(View.GONE);

			return view;
		}
	}

}
