/*
 * Lists the club's teams and, for the tapped one, opens TeamScreen or WebLinkPage depending on its
 * showontab value. Each onResume fetches the list for the club id from userBean on a background
 * thread. On the UI thread it then stores the list in the public static teamList and binds a new
 * adapter. TeamScreen reads that static list directly at the "pos" extra sent from here, so the
 * two screens share the list instead of passing the team in the intent.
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

public class TeamListActivity extends Activity {

	ListView lst;
	/**
	 * Public and static so TeamScreen can read the team at a given position; it stays null until
	 * the first load completes.
	 */
	public static ArrayList<teamListBean> teamList;
	ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.club);

		ImageView logo = (ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt = (TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);

		TextView txtHeading = (TextView)findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getIntent().getStringExtra("name"));

		lst = (ListView)findViewById(R.id.lst);

		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1,
					int pos, long arg3) {

				// Teams marked "detail" open the detail screen, the rest open their link
				if(teamList.get(pos).getShowontab().equalsIgnoreCase("detail"))
				{
					Intent i = new Intent(TeamListActivity.this, TeamScreen.class);
					// Only the position is sent; TeamScreen looks it up in teamList, and "type"
					// set to "Team" keeps it from fetching by id.
					i.putExtra("pos", pos);
					i.putExtra("name", getIntent().getStringExtra("name"));
					i.putExtra("type", "Team");
					startActivity(i);
				}
				else
				{
					Intent i = new Intent(TeamListActivity.this,WebLinkPage.class);
					i.putExtra("title", teamList.get(pos).getTitle());
					// The team's link name is passed as the URL for WebLinkPage to open.
					i.putExtra("url", teamList.get(pos).getLinkname());
					startActivity(i);
				}



			}
		});


	}

	/**
	 * Each resume refetches and replaces teamList, with the adapter that shows it, which also
	 * changes what any later "pos" refers to.
	 */
	protected void onResume() {
		super.onResume();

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

				// Held in a local and published to teamList only on the UI thread, where the click
				// handler also runs, so the list never changes while a click is being handled.
				final ArrayList<teamListBean> list = KsopDAO.getTeamListTeam(Integer.parseInt(userBean.getClubid())); 
				runOnUiThread(new Runnable() {

					public void run() {

						if (isDestroyed()) return;
						loading.dismiss();
						// Assigned after the destroyed check, so a load that finishes after the
						// screen has closed leaves the previous list in place.
						teamList = list;

						Log.d("List ","size "+teamList.size());
						lst.setAdapter(new TeamListAdapter(TeamListActivity.this, R.layout.list_item_image, teamList));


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
