/*
 * Shows the ladder of one division, either as a table of results or as a list of linked entries.
 * The ladder "id" and division "type" extras select what the worker-thread fetch in getladderData
 * returns, and the UI-thread callback picks the mode from the first entry's showontab value.
 * Results go into the static ladder field, which both the table builder and the list click handler
 * read. A tapped list entry opens its link in WebLinkPage with the entry's title.
 */
package com.valmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.beans.ladderBean;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LadderScreen extends Activity {

	/**
	 * Static, so it outlives this screen and holds the last non-empty result; an empty fetch
	 * leaves it unchanged.
	 */
	static ArrayList<ladderBean> ladder;
	ProgressDialog pd;

	ListView list;
	ScrollView table;

	TableLayout tblDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ladder);
		tblDetail = (TableLayout) findViewById(R.id.tblDetail);
		TextView txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getIntent().getStringExtra("name"));
		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		
		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);
		
		table = (ScrollView) findViewById(R.id.scrollTable);
		list = (ListView) findViewById(R.id.lstList);

		// Only the list mode shows this view, and its adapter is built over ladder itself, so
		// position indexes the same entries.
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(LadderScreen.this, WebLinkPage.class);
				i.putExtra("title", ladder.get(position).getTitle());
				i.putExtra("url", ladder.get(position).getLinkname());
				startActivity(i);

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads on every resume; addRowDetail rebuilds the table from scratch each time.
		getladderData();
	}

	// Loads the ladder for the selected division
	public void getladderData() {

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		// A local copy lets this callback dismiss the dialog it opened even if a later onResume
		// has already put a newer one in pd.
		final ProgressDialog loading = pd;

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				final ArrayList<ladderBean> result = KsopDAO.getLadderData(getIntent().getIntExtra("id", 0), getIntent().getStringExtra("type"));

				runOnUiThread(new Runnable() {

					// UI thread
					@Override
					public void run() {
						if (isDestroyed()) return;
						loading.dismiss();

						// With no entries only a notice with a no-op button appears, and both
						// views keep whatever the previous load left visible.
						if (result.size() == 0) {
							Utils.showDialog(LadderScreen.this, getString(R.string.no_data), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
						} else {
							LadderScreen.ladder = result;
							// The mode comes from the first entry alone and is matched without
							// regard to case. For example, "detail" also selects the table, and
							// any other value selects the list.
							if (ladder.get(0).getShowontab().equalsIgnoreCase("Detail")) {

								table.setVisibility(View.VISIBLE);
								list.setVisibility(View.GONE);
								addRowDetail();
								
							} else {
								table.setVisibility(View.GONE);
								list.setVisibility(View.VISIBLE);
								list.setAdapter(new LadderAdapter(LadderScreen.this, R.layout.news_item, ladder));
							}
						}

						
						Log.d("Ladder", "List " + result.size());

					}
				});

			}
		});
		thread.start();
	}

	/**
	 * Rebuilds tblDetail from ladder as one header row followed by one row per entry, so three
	 * entries give four children.
	 */
	public void addRowDetail() {

		// Clearing first keeps repeated resumes from stacking a second copy of the rows.
		tblDetail.removeAllViews();

		// Header row with the column names
		View row = getLayoutInflater().inflate(R.layout.ladder_header_bar, null);

		TextView txtMiss = (TextView) row.findViewById(R.id.txtMiss);
		if (ladder.size() > 0) {
			// The header's last column title is taken from the first entry's miscellaneoustype,
			// and it labels every row's miscellaneous value.
			txtMiss.setText(ladder.get(0).getMiscellaneoustype());
		}

		tblDetail.addView(row);
		// Column 1 takes the spare width; setting it again after each added row keeps the same
		// setting.
		tblDetail.setColumnStretchable(1, true);

		for (ladderBean type : ladder) {
			row = getLayoutInflater().inflate(R.layout.ladder_table_hadder, null);
			TextView team = (TextView) row.findViewById(R.id.txtTeamName);
			TextView play = (TextView) row.findViewById(R.id.txtPlayed);
			TextView won = (TextView) row.findViewById(R.id.txtWon);
			TextView lost = (TextView) row.findViewById(R.id.txtLost);
			TextView point = (TextView) row.findViewById(R.id.txtPoint);
			TextView miss = (TextView) row.findViewById(R.id.txtMiss);

			// The empty-string prefix turns whatever the getters return into text, so a null shows
			// as "null" and is never passed to setText as anything but a String.
			team.setText("" + type.getTeam());
			play.setText("" + type.getPlayed());
			won.setText("" + type.getWon());
			lost.setText("" + type.getLost());
			point.setText("" + type.getTotalpoint());
			miss.setText("" + type.getMiscellaneous());

			tblDetail.addView(row);
			tblDetail.setColumnStretchable(1, true);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pd != null) pd.dismiss();
	}

	// Adapter listing the ladder entries
	class LadderAdapter extends ArrayAdapter<ladderBean> {

		ArrayList<ladderBean> item;

		public LadderAdapter(Context context, int textViewResourceId, List<ladderBean> objects) {
			super(context, textViewResourceId, objects);

			item = (ArrayList<ladderBean>) objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;

			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.news_item, null);
			}

			// Each list row shows the entry's title in txtTitle and its team in txtDate.
			TextView txt = (TextView) view.findViewById(R.id.txtTitle);
			txt.setText("" + item.get(position).getTitle());

			TextView txtDate = (TextView) view.findViewById(R.id.txtDate);
			txtDate.setText("" + item.get(position).getTeam());

			return view;
		}
	}

}
