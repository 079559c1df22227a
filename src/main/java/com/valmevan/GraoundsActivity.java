/*
 * Lists grounds fetched through KsopDAO on a background thread each time the screen resumes, with
 * a cancelable loading dialog shown meanwhile. The result is stored in the static graounds field
 * and bound to a GroundsAdapter on the UI thread. Tapping a row whose showontab is "detail" opens
 * GroundsDetail with the row position, and GroundsDetail reads the same static list. Any other row
 * opens WebLinkPage with its title and link.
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beans.groundsBean;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GraoundsActivity extends Activity {
	/**
	 * Shared with GroundsDetail, which reads the entry at the "pos" position. It is replaced on
	 * every fetch, including an empty one, together with the adapter.
	 */
	static ArrayList<groundsBean> graounds;
	ProgressDialog pd;
	ListView lst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club);
		
		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		
		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);

		TextView txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getIntent().getStringExtra("name"));

		lst = (ListView) findViewById(R.id.lst);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				if (graounds.get(position).getShowontab().equalsIgnoreCase(
						"detail")) {
					// No "name" is passed, because GroundsDetail titles itself from the venue.
					Intent i = new Intent(GraoundsActivity.this,
							GroundsDetail.class);
					i.putExtra("pos", position);
					startActivity(i);
				} else {
					Intent i = new Intent(GraoundsActivity.this,
							WebLinkPage.class);
					i.putExtra("title", graounds.get(position).getTitle());
					i.putExtra("url", graounds.get(position).getLinkname());
					startActivity(i);
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, replacing the static list with the rows.
		getGroundsList();
	}

	public void getGroundsList() {
		pd = ProgressDialog.show(GraoundsActivity.this, "",
				getString(R.string.loading));
		pd.setCancelable(true);
		// A local copy, so the callback dismisses this fetch's dialog even if a later resume has
		// replaced pd.
		final ProgressDialog loading = pd;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The fetch runs here, off the UI thread, and only its result crosses over to
				// runOnUiThread.
				final ArrayList<groundsBean> list = KsopDAO.getGroundList(0);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A fetch that ends after the activity is destroyed touches no views; pd
						// is left to onDestroy.
						if (isDestroyed()) return;
						loading.dismiss();
						// An empty result is stored and bound too, which leaves the list without
						// rows.
						graounds = list;
						Log.d("List ", "size " + graounds.size());
						lst.setAdapter(new GroundsAdapter(GraoundsActivity.this, R.layout.list_item_image, graounds));
					}
				});
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("Log", "Destroy ");
		// Dismisses a dialog that is still showing when the activity ends mid-fetch.
		if (pd != null) pd.dismiss();
	}

	/**
	 * Shows one text row per ground: the opposition club name for "detail" entries and the title
	 * for others. The row's image is hidden on every call.
	 */
	class GroundsAdapter extends ArrayAdapter<groundsBean> {
		ArrayList<groundsBean> item;

		public GroundsAdapter(Context context, int textViewResourceId,
				List<groundsBean> objects) {
			super(context, textViewResourceId, objects);
			// The cast holds because the one caller passes an ArrayList.
			item = (ArrayList<groundsBean>) objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.list_item_image, null);
			}
			TextView txt = (TextView) convertView.findViewById(R.id.txt);

			if (item.get(position).getShowontab().equalsIgnoreCase("detail")) {
				txt.setText("" + item.get(position).getOppositionclubname());
			} else {
				txt.setText("" + item.get(position).getTitle());
			}
			// Padding and the hidden image are set on every call, since recycled rows arrive with
			// whatever state they last had.
			txt.setPadding(10, 10, 10, 10);
			convertView.findViewById(R.id.img).setVisibility(View.GONE);
			return convertView;
		}

	}
}
