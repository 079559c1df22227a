/*
 * Shows one team's title, date, opposition, venue with address and player names, taken from one of
 * two sources chosen by the "type" extra, which must be present. With "team" in any case, it reads
 * the entry at the "pos" extra in TeamListActivity.teamList at once. Otherwise getTeamDetail
 * fetches the team for the "id" extra on a background thread. A fetched team whose showontab is
 * not "detail" is not shown: WebLinkPage opens with its link and this screen finishes, while a
 * null result shows a no-data dialog that closes the screen.
 */
package com.valmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.beans.teamListBean;
import com.utils.KsopDAO;
import com.utils.Utils;

public class TeamScreen extends Activity {

	/**
	 * Static, so the last fetched team is shared across instances; written on the loader thread
	 * and read in the UI-thread callback.
	 */
	static teamListBean team ;
	TextView txtHeading;
	TextView txtDate;
	TextView txtOpp;
	TextView txtVenue;
	TextView txtPlayer;
	ProgressDialog pd;


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.team);

		ImageView logo = (ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt = (TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);
		txtHeading = (TextView)findViewById(R.id.txtScreenTitle);
		txtDate = (TextView)findViewById(R.id.txtMatchDate);
		txtOpp = (TextView)findViewById(R.id.txtOpposionTeam);
		txtPlayer = (TextView)findViewById(R.id.txtDesc);
		// All five views are bound before the branch because both paths fill the same views.
		txtVenue = (TextView)findViewById(R.id.txtVenue_Address);

		// A team opened from the team list is already loaded; otherwise fetch it by id
		if(getIntent().getStringExtra("type").equalsIgnoreCase("team"))
		{
			// Restored alone by the system, the list is gone: back to the screen that loads it.
			if (TeamListActivity.teamList == null) {
				finish();
				return;
			}
			// pos defaults to 0 when absent and must be a valid index into the list as it was when
			// TeamListActivity sent it.
			txtVenue.setText("Venue: "+TeamListActivity.teamList.get(getIntent().getIntExtra("pos", 0)).getVenue()+" "+TeamListActivity.teamList.get(getIntent().getIntExtra("pos", 0)).getAddress());
			txtOpp.setText("Opposition: "+TeamListActivity.teamList.get(getIntent().getIntExtra("pos", 0)).getOpposition());
			txtDate.setText("Date: "+TeamListActivity.teamList.get(getIntent().getIntExtra("pos", 0)).getMatchdatetime());
			txtHeading.setText(TeamListActivity.teamList.get(getIntent().getIntExtra("pos", 0)).getTitle());
			txtPlayer.setText(TeamListActivity.teamList.get(getIntent().getIntExtra("pos", 0)).getPlayernames());

		}
		else
		{
			getTeamDetail();
		}


	}


	public void getTeamDetail()
	{

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		// Cancelling only closes the dialog; the fetch goes on, and its callback still fills the
		// views or redirects.
		pd.setCancelable(true);

		Thread mThread = new Thread(new Runnable() {

			public void run() {

				// Uses 0 when the "id" extra is missing; SubTeam sets it for tab 10.
				team = KsopDAO.getTeamDetail(getIntent().getIntExtra("id", 0)); 
				runOnUiThread(new Runnable() {

					public void run() {

						// Views are left alone once the activity is destroyed.
						if (isDestroyed()) return;
						pd.dismiss();
						if(team!=null)
						{
							// Same rule as in TeamListActivity's click handler: only teams marked
							// "detail" are displayed here.
							if(team.getShowontab().equalsIgnoreCase("detail"))
							{
								txtVenue.setText("Venue: "+team.getVenue()+" "+team.getAddress());
								txtOpp.setText("Opposition: "+team.getOpposition());
								txtDate.setText("Date: "+team.getMatchdatetime());
								txtHeading.setText(team.getTitle());
								txtPlayer.setText(team.getPlayernames());

							}
							else
							{
								Intent i = new Intent(TeamScreen.this,WebLinkPage.class);
								i.putExtra("title", team.getTitle());
								i.putExtra("url", team.getLinkname());
								startActivity(i);
								// Finishing after starting WebLinkPage drops this empty screen
								// from the back stack, so back returns to the list.
								finish();
							}
						}
						else
						{
							Utils.showDialog(TeamScreen.this, ""+getString(R.string.no_data),new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {

									finish();

								}
							}).show();
						}


					}
				});	

			}
		});
		mThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// pd stays null on the "team" path, where no fetch starts.
		if (pd != null) pd.dismiss();
	}
}
