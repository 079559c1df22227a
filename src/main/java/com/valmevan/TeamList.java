/*
 * Lists the teams of the club whose id comes from userBean.getClubid(), parsed as an int, and
 * opens SubTeam for the tapped team. It forwards that team's id together with this screen's "name"
 * and "tabid" extras. Every onResume calls getTeamList, which shows a loading dialog, fetches on a
 * background thread and binds a new TeamListAdapter on the UI thread. SubTeam later uses the
 * forwarded "tabid" to pick which screen to open.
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
import com.beans.userBean;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TeamList extends Activity {

	ListView lst;
	/**
	 * Assigned on the loader thread and read inside runOnUiThread, which runs after the
	 * assignment.
	 */
	ArrayList<teamListBean> teamList;
	ProgressDialog pd;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.club);

		ImageView logo = (ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt = (TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);

		TextView txtHeading = (TextView)findViewById(R.id.txtScreenTitle);
		txtHeading.setText("Team");

		lst = (ListView)findViewById(R.id.lst);
		
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View arg1,
					int pos, long arg3) {
				
				
				// Taken from the adapter, so it is the bean drawn in the tapped row.
				teamListBean tm = (teamListBean)parent.getAdapter().getItem(pos);
				Intent i = new Intent(TeamList.this,SubTeam.class);
				i.putExtra("id", tm.getId());
				i.putExtra("name", getIntent().getStringExtra("name"));
				// Relayed as received (0 if absent); SubTeam maps it to a target screen.
				i.putExtra("tabid", getIntent().getIntExtra("tabid", 0));
				startActivity(i);
				
				
				
				
			}
		});


	}

	protected void onResume() {
		super.onResume();

		// Refetches on every resume, so coming back from SubTeam rebuilds the list.
		getTeamList();
	}

	class TeamListAdapter extends ArrayAdapter<teamListBean>
	{

		ArrayList<teamListBean> item;



		public TeamListAdapter(Context context, int textViewResourceId,
				List<teamListBean> objects) {
			super(context, textViewResourceId, objects);
			// The cast assumes an ArrayList, as getTeamList passes.
			item = (ArrayList<teamListBean>) objects;


		}

		public View getView(int position, View convertView, ViewGroup parent)
		{


			if(convertView==null)
			{
				convertView = getLayoutInflater().inflate(R.layout.list_item_image, null);

			}

			TextView txt = (TextView)convertView.findViewById(R.id.txt);
			txt.setText(""+item.get(position).getTitle());
			// Hiding the image on each call keeps recycled rows title-only.
			convertView.findViewById(R.id.img).setVisibility(View.GONE);

			return convertView;

		}


	}

	public void getTeamList()
	{

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		// Captured so each callback dismisses the dialog its own load opened, even after a later
		// resume has replaced pd.
		final ProgressDialog loading = pd;

		Thread mThread = new Thread(new Runnable() {

			public void run() {

				// The club id string must parse as a decimal int; otherwise parseInt throws a
				// NumberFormatException on this thread.
				teamList = KsopDAO.getTeamList(Integer.parseInt(userBean.getClubid())); 
				runOnUiThread(new Runnable() {

					public void run() {

						// No views are touched once the activity is destroyed.
						if (isDestroyed()) return;
						loading.dismiss();

						Log.d("List ","size "+teamList.size());
						lst.setAdapter(new TeamListAdapter(TeamList.this, R.layout.list_item_image, teamList));


					}
				});	

			}
		});
		mThread.start();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		Log.d("Log","Destroy ");
		if (pd != null) pd.dismiss();

	}


}
