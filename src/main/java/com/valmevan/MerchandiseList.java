/*
 * Shows a list of merchandise loaded through KsopDAO and opens a detail screen for the tapped row.
 * Each resume starts a worker thread that fetches the list. On the UI thread it then stores the
 * list in the static merchandise field and binds a MerchandiseAdapter to the ListView. A
 * ProgressDialog covers each load. The adapter fills each row with price, name and an image
 * fetched through ImageLoader, and redraws the rows when a picture arrives.
 */
package com.valmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beans.merchandiseBean;
import com.utils.ImageLoader;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MerchandiseList extends Activity {
	ListView lst;
	ProgressDialog pd;
	/**
	 * Static, so it outlives this screen and holds the last non-empty list loaded by any instance;
	 * an empty load leaves it unchanged.
	 */
	static ArrayList<merchandiseBean> merchandise;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club);

		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText("" + Utils.logoText);

		TextView txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getIntent().getStringExtra("name"));

		lst = (ListView) findViewById(R.id.lst);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(MerchandiseList.this, Merchandise.class);
				i.putExtra("pos", position);
				startActivity(i);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so coming back from the detail screen fetches
		// the list again and shows a new dialog.
		getMerchandiseList();
	}

	// Load the merchandise list in the background
	public void getMerchandiseList() {

		// Shown before the worker starts. The UI-thread callback below dismisses it, or onDestroy
		// when the screen goes first.
		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		// A local copy is needed because a later call reassigns pd; the callback still dismisses
		// the dialog that this call showed.
		final ProgressDialog loading = pd;
		new Thread(new Runnable() {
			@Override
			public void run() {

				// Runs off the main thread. The field is assigned on the UI thread, with the
				// adapter that shows it.
				final ArrayList<merchandiseBean> list = KsopDAO.getMerchandiseList();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A screen that was closed meanwhile has no window for dialogs.
						if (isDestroyed()) return;
						loading.dismiss();
						Log.d("List ", "size " + list.size());
						// An empty result shows the no-data dialog and leaves any earlier adapter
						// in place, with its list.
						if (list.size() > 0) {
							merchandise = list;
							// The adapter gets the same list object as the static field, so the
							// rows and the static list stay in step.
							lst.setAdapter(new MerchandiseAdapter(MerchandiseList.this, R.layout.list_item_image, merchandise));
						} else {
							Utils.showDialog(MerchandiseList.this, "" + getString(R.string.no_data), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
						}
					}
				});
			}
		}).start();

	}

	// List Adapter
	class MerchandiseAdapter extends ArrayAdapter<merchandiseBean> {
		ArrayList<merchandiseBean> item;
		ImageLoader loader;

		public MerchandiseAdapter(Context context, int textViewResourceId, List<merchandiseBean> objects) {
			super(context, textViewResourceId, objects);
			// The cast needs an ArrayList, and getMerchandiseList always passes one.
			item = (ArrayList<merchandiseBean>) objects;
			loader = new ImageLoader();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Rows are recycled, so every view below is set on each call. This includes the
				// image, which setImageBitmap replaces even when bmp is null.
				convertView = getLayoutInflater().inflate(R.layout.news_item, null);
			}
			TextView txt = (TextView) convertView.findViewById(R.id.txtTitle);
			txt.setText("Price: " + item.get(position).getPrice());

			TextView txtDate = (TextView) convertView.findViewById(R.id.txtDate);
			txtDate.setText(item.get(position).getName());

			ImageView imgImageView = (ImageView) convertView.findViewById(R.id.imgIcon);
			imgImageView.setVisibility(View.VISIBLE);
			// The merchandise icon is set as the background, so it stays visible behind a row
			// whose picture is not there yet.
			imgImageView.setBackgroundResource(R.drawable.merchandise_normal);
			Bitmap bmp = loader.loadImage(item.get(position).getProductimage(), new ImageLoader.ImageLoadedListener() {
				@Override
				public void imageLoaded(Bitmap imageBitmap) {
					if (imageBitmap != null) {
						// Rebuilds the visible rows, so getView runs again and calls loadImage for
						// each of them.
						notifyDataSetChanged();
					}
				}
			});
			imgImageView.setImageBitmap(bmp);

			return convertView;
			
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("Log", "Destroy ");
		if (pd != null) pd.dismiss();
	}
}
