/*
 * Lists the sub teams of one team and, when one is tapped, opens a content screen chosen by the
 * tab id this screen was started with. onCreate builds the views and calls getSubTeamList, which
 * fetches the list on a background thread using the "id" extra, then binds it through
 * TeamListAdapter on the UI thread. The click handler reads the "tabid" and "name" extras and
 * passes them, with the tapped sub team's id, to startActivity(int, String, int). That method maps
 * the tab id to a screen class and puts "id" and "name" on the intent. The teamList and pd fields
 * are written by the loader and read by the UI-thread callback and onDestroy.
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

import com.beans.teamListBean;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SubTeam extends Activity {

	ListView lst;
	/**
	 * Written on the loader thread and read only inside the runOnUiThread callback, which runs
	 * after the assignment.
	 */
	ArrayList<teamListBean> teamList;
	/**
	 * Set in getSubTeamList, which onCreate always calls, so onDestroy finds it already assigned.
	 */
	ProgressDialog pd;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.club);

		TextView txtHeading = (TextView)findViewById(R.id.txtScreenTitle);
		txtHeading.setText("Sub Team");

		lst = (ListView)findViewById(R.id.lst);



		// Called once per creation and not on resume, so the list is not refetched when the user
		// comes back from a sub screen.
		getSubTeamList();

		ImageView logo = (ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt = (TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);


		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View arg1,
					int pos, long arg3) {

				// The bean is taken from the adapter rather than from teamList, so it is the one
				// drawn in the tapped row.
				teamListBean tm = (teamListBean)parent.getAdapter().getItem(pos);
				// This resolves to the three-argument overload below, not the framework's
				// startActivity(Intent); the "name" extra is passed on unchanged.
				startActivity(getIntent().getIntExtra("tabid", 0), getIntent().getStringExtra("name"), tm.getId());

			}
		});



	}

	/**
	 * Shows each sub team as a title-only row, reusing the list_item_image layout with its image
	 * hidden.
	 */
	class TeamListAdapter extends ArrayAdapter<teamListBean>
	{

		ArrayList<teamListBean> item;



		public TeamListAdapter(Context context, int textViewResourceId,
				List<teamListBean> objects) {
			super(context, textViewResourceId, objects);
			// Keeps its own reference for getView; the cast assumes callers pass an ArrayList, as
			// getSubTeamList does.
			item = (ArrayList<teamListBean>) objects;


		}

		public View getView(int position, View convertView, ViewGroup parent)
		{


			// A row is inflated only when the ListView offers no recycled view; recycled rows are
			// overwritten below, so every field must be set on each call.
			if(convertView==null)
			{
				convertView = getLayoutInflater().inflate(R.layout.list_item_image, null);

			}

			TextView txt = (TextView)convertView.findViewById(R.id.txt);
			txt.setText(""+item.get(position).getTitle());
			// Hidden on every call, recycled rows included, so no row ever shows the image slot.
			convertView.findViewById(R.id.img).setVisibility(View.GONE);

			return convertView;

		}


	}

	/**
	 * Fetches the sub teams for the "id" extra (0 if absent) on a separate thread so the UI thread
	 * is not blocked, then binds them.
	 */
	public void getSubTeamList()
	{

		// The dialog is shown before the thread starts and is dismissed inside runOnUiThread,
		// because views may be touched only on the UI thread, or by onDestroy if the screen goes
		// first.
		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		// Back dismisses the dialog but does not stop the thread, whose result is still bound when
		// it finishes.
		pd.setCancelable(true);

		Thread mThread = new Thread(new Runnable() {

			public void run() {

				teamList = KsopDAO.getSubTeamList(getIntent().getIntExtra("id", 0)); 
				runOnUiThread(new Runnable() {

					public void run() {

						// Once the activity is destroyed its views must not be touched, so the
						// fetched list is dropped.
						if (isDestroyed()) return;
						pd.dismiss();

						Log.d("List ","size "+teamList.size());
						// A fresh adapter is built for each load instead of updating an existing
						// one.
						lst.setAdapter(new TeamListAdapter(SubTeam.this, R.layout.list_item_image, teamList));


					}
				});	

			}
		});
		mThread.start();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		Log.d("Log","Destroy ");
		pd.dismiss();

	}

	/** Opens the screen that belongs to the given tab id for the chosen sub team. */
	public void startActivity(int id, String name, int subTeamId)
	{
		Intent intent = null;
		// Tab ids 1 to 16 each select one screen; every case puts the sub team id as "id" and the
		// name as "name".
		switch (id) {

		case 1:
			intent = new Intent().setClass(this,	About.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 2:
			intent = new Intent().setClass(this,	Event.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 3:
			intent = new Intent().setClass(this,	News.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 4:
			intent = new Intent().setClass(this,	Sponsor.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 5:
			intent = new Intent().setClass(this,	FixtureList.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 6:
			intent = new Intent().setClass(this,	Membership.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 7:
			intent = new Intent().setClass(this,	MerchandiseList.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 8:
			intent = new Intent().setClass(this,	GraoundsActivity.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 9:
			intent = new Intent().setClass(this,	TrainingScreen.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;


		case 10:
			intent = new Intent().setClass(this,	TeamScreen.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			// TeamScreen compares "type" with "team" ignoring case; "SubTeam" does not match, so
			// it fetches the team by this id through getTeamDetail.
			intent.putExtra("type", "SubTeam");

			break;

		case 11:
			intent = new Intent().setClass(this,	ResultScren.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 12:
			intent = new Intent().setClass(this,	LadderDivision.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 13:
			intent = new Intent().setClass(this,	StatisticsScreen.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 14:
			intent = new Intent().setClass(this,	PlayerList.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 15:
			intent = new Intent().setClass(this,	TeamImages.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		case 16:
			intent = new Intent().setClass(this,	TeamVideo.class);
			intent.putExtra("id", subTeamId);
			intent.putExtra("name", name);
			break;

		default:
			break;
		}

		startActivity(intent);

	}




}
