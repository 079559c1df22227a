/*
 * Lists the tabs held in Home.tabRemaining and opens the screen behind each one. onCreate binds
 * tabMoreAdapter to that list. A tap reads the tabBean back from the adapter and hands its fields
 * to startActivity. The static tabIntent turns a tab id into an Intent, choosing between screens
 * by the IsTeam preference, the heading flag and showontab. The static getLogo turns the same id
 * into a row icon. Neither static method uses any state of this activity.
 */
package com.valmevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beans.tabBean;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class More extends Activity {
	ListView lst;
	/**
	 * These are the app's default shared preferences. tabIntent reads the IsTeam flag from them on
	 * each call, so a changed flag takes effect on the next tap.
	 */
	private SharedPreferences shf;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club);

		shf = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		TextView txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getIntent().getStringExtra("name"));
		
		ImageView logo=(ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt=(TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);
		
		lst = (ListView) findViewById(R.id.lst);
		// The adapter casts this list to ArrayList, so Home.tabRemaining has to be one.
		lst.setAdapter(new tabMoreAdapter(this, R.layout.list_item_image, Home.tabRemaining));
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tabBean tab = (tabBean) parent.getAdapter().getItem(position);
				// The tab id is passed twice: as id it selects the screen, and as tabid it becomes
				// the extra that TeamList receives.
				startActivity(tab.getId(), tab.getName(),tab.getId(),tab.getShowontab(),tab.isHeading());
			}
		});
	}
	
	
	/**
	 * Maps a tab id to the screen it opens. When "IsTeam" is set, ids 3, 5 and 9 to 16 all open
	 * TeamList with the tabid extra. For ids 4, 5, 11 and 13, isHeading picks the heading list
	 * over the flat list. Ids 6 and 7 call equalsIgnoreCase on showontab, so it must be non-null
	 * for them. Ids added here need a matching icon in getLogo; any other id opens nothing.
	 */
	public void startActivity(int id, String name, int tabid, String showontab, boolean isHeading){		
		Intent intent = tabIntent(this, shf, id, name, tabid, showontab, isHeading);
		// A null intent, for an id with no case such as 17, opens nothing and raises no error.
		if (intent != null) {
			startActivity(intent);
		}
	}

	/** The screen that startActivity opens for a tab; Home shows it in the tab bar. */
	static Intent tabIntent(Context context, SharedPreferences shf, int id, String name, int tabid, String showontab, boolean isHeading){
		Intent intent = null; 	
		// Read before the switch and used by ids 3, 5 and 9 to 16. When true, each of these ids
		// opens TeamList, whatever isHeading or the id's own screen would give.
		boolean isTeam = shf.getBoolean("IsTeam", false);
		switch (id) {
		case 1:
			intent = new Intent().setClass(context, About.class);
			intent.putExtra("name", name);
			break;
		case 2:
			intent = new Intent().setClass(context, Event.class);
			intent.putExtra("name", name);
			break;
		case 3:
			if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
			}else{
				intent = new Intent().setClass(context, News.class);
			}	
			// Put after both branches, so News and TeamList both get the name; only TeamList also
			// gets tabid.
			intent.putExtra("name",name);
			break;
		case 4:
			if(isHeading){
				// For example, id 4 with isHeading true opens SponserType, and with isHeading
				// false it opens Sponsor; IsTeam plays no part here.
				intent = new Intent().setClass(context,SponserType.class);
			}else{
				intent = new Intent().setClass(context,Sponsor.class);
			}
			intent.putExtra("name",name);
			break;
		case 5:{
			 // IsTeam is tested first, so a team club with isHeading true still gets TeamList, not
			 // FixtureHeadingList.
			 if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
			 }else if(isHeading){
				intent = new Intent().setClass(context,FixtureHeadingList.class);
			}else{
				intent = new Intent().setClass(context,FixtureList.class);
			}	
			 intent.putExtra("name", name);
			break;
		}
		case 6:
			// Any showontab other than Detail, in any letter case, opens WebLinkPage with the
			// membership_web title key and no url extra; Detail opens the Membership screen.
			if(!showontab.equalsIgnoreCase("Detail")){
				intent = new Intent().setClass(context,WebLinkPage.class);
				intent.putExtra("title", "membership_web");
			}else{
				intent = new Intent().setClass(context, Membership.class);
			}
			intent.putExtra("name",name);
			break;
		case 7:		
			if(!showontab.equalsIgnoreCase("Detail")){
				intent = new Intent().setClass(context,WebLinkPage.class);
				intent.putExtra("title", "merchandise_web");
			}else{
				intent = new Intent().setClass(context,MerchandiseList.class);
			}
			intent.putExtra("name",name);
			break;
		case 8:		
			intent = new Intent().setClass(context,GraoundsActivity.class);
			intent.putExtra("name",name);
			break;
		case 9:	
			if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
			}else{
				intent = new Intent().setClass(context,TrainingScreen.class);
			}	
			intent.putExtra("name",name);
			break;
		case 10:	
			if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
			}else{
				intent = new Intent().setClass(context,TeamListActivity.class);	
			}
			intent.putExtra("name",name);
			break;
		case 11:	
			if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
		    	intent.putExtra("name",name);
		    	// Leaves the switch early with name and tabid already set, so the heading check
		    	// below runs only when IsTeam is false. The result matches the other team cases.
		    	break;
			}
			if(isHeading){
				intent = new Intent().setClass(context,ResultHeadingList.class);
			}else{
				intent = new Intent().setClass(context,ResultScren.class);
			}
			intent.putExtra("name",name);
			break;
		case 12:	
			if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
			}else{
				intent = new Intent().setClass(context,LadderDivision.class);
			}	
			intent.putExtra("name",name);
			break;
		case 13:	
			if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
		    	intent.putExtra("name",name);
		    	break;
			}
			if(isHeading){
				intent = new Intent().setClass(context,StatisticsHeadingList.class);
			}else{
				intent = new Intent().setClass(context,StatisticsScreen.class);
			}
			intent.putExtra("name",name);
			break;
		case 14:	
			if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
			}else{
				intent = new Intent().setClass(context,PlayerList.class);				
			}
			intent.putExtra("name",name);
			break;
		case 15:	
			if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
			}else{
				intent = new Intent().setClass(context,TeamImages.class);
			}	
			intent.putExtra("name",name);
			break;
		case 16:
			if(isTeam){
				intent = new Intent().setClass(context,TeamList.class);
		    	intent.putExtra("tabid",tabid);
			}else{
				intent = new Intent().setClass(context,TeamVideo.class);
			}	
			intent.putExtra("name",name);
			break;
		case 18:
			// Ids 18 to 22 ignore IsTeam, isHeading and showontab; id 17 has no case and yields
			// null.
			intent = new Intent().setClass(context,ArchivNotification.class);	
			intent.putExtra("name",name);
			break;
		case 19:		
			intent = new Intent().setClass(context,ContactUs.class);	
			intent.putExtra("name",name);
			break;
		case 20:		
			intent = new Intent().setClass(context,CommitteeActivity.class);
			intent.putExtra("name",name);
			break;
		case 21:
			intent = new Intent().setClass(context,WebLinkPage.class);
			// Ids 21 and 22 both open WebLinkPage and differ only in the title key, fb or twt.
			intent.putExtra("title","fb");
			intent.putExtra("name",name);
			break;
		case 22:
			intent = new Intent().setClass(context,WebLinkPage.class);
			intent.putExtra("name",name);
			intent.putExtra("title","twt");
			break;
		default:
			break;
		}
		return intent;
	}
	
	
	public static int getLogo(int id){
		// This is the fallback for ids with no case, so an unmapped id such as 17 still gets the
		// more_btn icon. The ids below match the cases in tabIntent.
		int logo=R.drawable.more_btn;
		switch (id) {
		case 1:
			logo = R.drawable.developer_normal;
			break;
		case 2:
			logo = R.drawable.event_normal;
			break;
		case 3:
			logo = R.drawable.news_normal;
			break;
		case 4:
			logo = R.drawable.sponser_normal;
			break;
		case 5:{
			logo = R.drawable.fixtures_normal;
			break;
		}
		case 6:
			logo = R.drawable.membership_normal;
			break;
		case 7:		
			logo = R.drawable.merchandise_normal;
			break;
		case 8:		
			logo = R.drawable.grounds_normal;
			break;
		case 9:	
			logo = R.drawable.training_normal;
			break;
		case 10:	
			logo = R.drawable.team_normal;
			break;
		case 11:	
			logo = R.drawable.result_normal;
			break;
		case 12:	
			logo = R.drawable.ladders_normal;
			break;
		case 13:	
			logo = R.drawable.statistics_normal;
			break;
		case 14:	
			logo = R.drawable.player_profile_normal;
			break;
		case 15:	
			logo = R.drawable.images_normal;
			break;
		case 16:
			logo = R.drawable.videos_normal;
			break;
		case 18:
			logo = R.drawable.noti_normal;
			break;
		case 19:		
			logo = R.drawable.contact_us_normal;
			break;
		case 20:		
			logo = R.drawable.committee_icon_normal;
			break;
		case 21:
			logo = R.drawable.facebook_normal;
			break;
		case 22:
			logo = R.drawable.twitter_normal;
			break;
		default:
			break;
		}
		return logo;
	}
	
	// List Adapter
	class tabMoreAdapter extends ArrayAdapter<tabBean> {
		ArrayList<tabBean> item;

		public tabMoreAdapter(Context context, int textViewResourceId, List<tabBean> objects) {
			super(context, textViewResourceId, objects);
			// The cast needs an ArrayList. ArrayAdapter keeps the same list, so the positions used
			// here match getItem in the click listener.
			item = (ArrayList<tabBean>) objects;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Recycled rows are reused as they come. Text and icon are set on every call, so
				// no stale values remain.
				convertView = getLayoutInflater().inflate(R.layout.list_item_image, null);
			}
			TextView txt = (TextView) convertView.findViewById(R.id.txt);
			txt.setText("" + item.get(position).getName());

			ImageView img = (ImageView) convertView.findViewById(R.id.img);
			// The icon is set as the background, taken from getLogo by tab id; for example, id 21
			// gets facebook_normal.
			img.setBackgroundResource(getLogo(item.get(position).getId()));
			return convertView;
		}

	}

}
