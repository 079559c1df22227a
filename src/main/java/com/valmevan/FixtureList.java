/*
 * Shows a list of fixtures fetched on a background thread, either for a heading picked in
 * FixtureHeadingList (when the intent carries "isHeading", and "pos" indexes that class's static
 * list) or for the "id" extra. Each resume shows a cancelable loading dialog and fetches through
 * KsopDAO off the UI thread. Back on the UI thread it dismisses the dialog and, for a non-empty
 * result, stores it in the static fixtures field and binds a FixtureAdapter. Tapping a row whose
 * showontab is "detail" opens Fixtures with the row position, and Fixtures reads that same static
 * list; any other row opens WebLinkPage with its title and link.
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

import com.beans.fixtureBean;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FixtureList extends Activity {

	/**
	 * Shared with Fixtures, which reads the entry at the row position sent in "pos". It is set
	 * together with the adapter, so each row position indexes the same entry here.
	 */
	static ArrayList<fixtureBean> fixtures;
	/**
	 * Kept so onDestroy can dismiss a dialog that is still showing; each fetch replaces it.
	 */
	ProgressDialog pd;
	ListView lst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club);
		
		TextView txtHeading=(TextView)findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getIntent().getStringExtra("name"));
		
		ImageView logo=(ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		
		TextView txtLogoTxt=(TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);

		lst = (ListView) findViewById(R.id.lst);
		// Restored alone by the system, the heading list that "pos" indexes is gone.
		if (getIntent().hasExtra("isHeading") && FixtureHeadingList.fixturesHeading == null) {
			finish();
			return;
		}
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								
				// Entries whose showontab is "detail", in any case, are matches shown in Fixtures;
				// any other value is treated as a web link.
				if (fixtures.get(position).getShowontab().equalsIgnoreCase("detail")) {
					Intent i = new Intent(FixtureList.this, Fixtures.class);				
					i.putExtra("pos", position);
					// Passes the heading on so the detail screen shows the same title.
					i.putExtra("name",getIntent().getStringExtra("name"));
					startActivity(i);
				}else{
					Intent i = new Intent(FixtureList.this, WebLinkPage.class);				
					i.putExtra("title",  fixtures.get(position).getTitle());
					i.putExtra("url",  fixtures.get(position).getLinkname());
					startActivity(i);	
				}

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the list is fetched again and the static list is replaced, with
		// the rows, each time the screen comes back.
		getFixtureList();
	}

	public void getFixtureList() {
		// Cancelable, so the user can close it while the fetch thread keeps running; the result is
		// still bound afterwards.
		pd = ProgressDialog.show(FixtureList.this, "", getString(R.string.loading));
		pd.setCancelable(true);
		// Captured locally so the callback dismisses the dialog from this fetch, even if a later
		// resume has already replaced pd.
		final ProgressDialog loading = pd;
		new Thread(new Runnable() {
			@Override
			public void run() {

				final ArrayList<fixtureBean> list;
				// A heading fetch looks up the heading text at "pos" in FixtureHeadingList's
				// static list, on this thread. Otherwise the "id" extra, 0 if missing, selects the
				// fixtures.
				if(FixtureList.this.getIntent().hasExtra("isHeading")){
					list = KsopDAO
							.getFixtureListByHeading(0,FixtureHeadingList.fixturesHeading.get(FixtureList.this.getIntent().getIntExtra("pos", 0)).getHeading());
					
				}else{
				list = KsopDAO
						.getFixtureList(FixtureList.this.getIntent().getIntExtra("id", 0));
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Skips all UI work when the activity was destroyed during the fetch,
						// since its views and window are gone; the dialog is left to onDestroy.
						if (isDestroyed()) return;
						loading.dismiss();
						Log.d("List ", "size " + list.size());
						// An empty result shows the no-data dialog and leaves the adapter, and the
						// list that its rows index, as they were.
						if(list.size()==0){
							Utils.showDialog(FixtureList.this, getString(R.string.no_data)).show();
						}else{
						fixtures = list;
						// A new adapter is built on each non-empty fetch, so the rows reflect the
						// list just stored in fixtures.
						lst.setAdapter(new FixtureAdapter(FixtureList.this,R.layout.list_item_image, fixtures));
						}
					}
				});
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("Log", "Destroy ");
		// pd may still be showing if the activity ends mid-fetch; dismissing it here keeps the
		// dialog from outliving its window.
		if (pd != null) pd.dismiss();
	}

	/**
	 * Binds each fixtureBean to a news_item row. "detail" entries show the two teams and the
	 * reformatted match date; other entries show the title and the team name.
	 */
	class FixtureAdapter extends ArrayAdapter<fixtureBean> {
		ArrayList<fixtureBean> item;

		public FixtureAdapter(Context context, int textViewResourceId,
				List<fixtureBean> objects) {
			super(context, textViewResourceId, objects);

			// The cast holds because the one caller in this class passes an ArrayList.
			item = (ArrayList<fixtureBean>) objects;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				// The row layout comes from news_item, not from the resource given to the
				// constructor, because this override replaces ArrayAdapter's own inflation.
				convertView = getLayoutInflater().inflate(R.layout.news_item,null);
			}
			TextView txt = (TextView) convertView.findViewById(R.id.txtTitle);
			TextView txtDate = (TextView) convertView.findViewById(R.id.txtDate);
			
			// Reformats dates such as "Mar 05 2014", in English, into "Wed 05 March  2014"; five M's
			// give the full month name, in the default locale.
			SimpleDateFormat df=new SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH);
			SimpleDateFormat dfn=new SimpleDateFormat("EEE dd MMMMM  yyyy");
			
			
			if (item.get(position).getShowontab().equalsIgnoreCase("detail")) {
				txt.setText(item.get(position).getTeam1() + " v/s " + item.get(position).getTeam2());
				// Text that does not match "MMM dd yyyy" throws ParseException and is shown
				// unchanged by the catch.
				try {
					txtDate.setText(dfn.format(df.parse(item.get(position).getMatchdatetime())));
				} catch (ParseException e) {
					e.printStackTrace();
					txtDate.setText(item.get(position).getMatchdatetime());
				}
			}else{
				// The "" prefix turns a null value into the text "null" instead of passing null to
				// setText.
				txtDate.setText(""+item.get(position).getTeamname());
				txt.setText(""+item.get(position).getTitle());
			}

	

			return convertView;
		}
	}
}
