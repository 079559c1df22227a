/*
 * Shows the divisions of one ladder and opens the ladder table for the division tapped. The
 * ladder's "name" and "id" extras come in with the intent. Every onResume fetches the division
 * names on a worker thread, and the UI-thread callback stores them in divisions and installs the
 * adapter. A tap forwards the tapped division string as "type", together with the same name and
 * id, to LadderScreen.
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

import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LadderDivision extends Activity {

	ListView lst;
	ArrayList<String> divisions;
	ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.club);

		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		
		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);

		TextView txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtHeading.setText("" + getIntent().getStringExtra("name"));

		lst = (ListView) findViewById(R.id.lst);

		// Taps can only arrive once the adapter is set, and the same callback assigns divisions
		// just before that, so divisions.get(position) reads the list the row was built from.
		lst.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent i = new Intent(LadderDivision.this, LadderScreen.class);
				i.putExtra("type", divisions.get(position));
				i.putExtra("name", getIntent().getStringExtra("name"));
				// A missing "id" extra becomes 0, both here and in the fetch below.
				i.putExtra("id", getIntent().getIntExtra("id", 0));
				startActivity(i);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on each return to the screen, so the list is fetched again after coming back from
		// LadderScreen.
		getDivisionList();
	}

	// Loads the division list for the selected ladder
	public void getDivisionList() {

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		// Each load keeps its own dialog. If a second onResume replaces pd before this fetch
		// returns, this callback still dismisses the dialog it opened, not the newer one.
		final ProgressDialog loading = pd;

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				final ArrayList<String> list = KsopDAO.getDivisionList(getIntent().getIntExtra("id", 0));

				runOnUiThread(new Runnable() {

					// UI thread
					@Override
					public void run() {
						// After onDestroy the views are gone and pd was already dismissed there,
						// so the result is dropped.
						if (isDestroyed()) return;
						loading.dismiss();
						divisions = list;

						Log.d("List ", "size " + divisions.size());

						lst.setAdapter(new DivisionAdapter(LadderDivision.this, R.layout.list_item_image, divisions));

					}
				});

			}
		});
		thread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pd != null) pd.dismiss();
	}

	// Adapter listing the division names
	class DivisionAdapter extends ArrayAdapter<String> {

		/**
		 * This is the same list the adapter was built on. The constructor cast needs an ArrayList,
		 * which is what getDivisionList passes.
		 */
		ArrayList<String> item;

		public DivisionAdapter(Context context, int textViewResourceId, List<String> objects) {
			super(context, textViewResourceId, objects);

			item = (ArrayList<String>) objects;
		}

		/**
		 * Recycled rows come back as they were left, so the text is reset and the image hidden on
		 * every call.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.list_item_image, null);
			}

			TextView txt = (TextView) view.findViewById(R.id.txt);
			txt.setText("" + item.get(position));

			ImageView img = (ImageView) view.findViewById(R.id.img);
			img.setVisibility(View.GONE);

			return view;
		}
	}
}
