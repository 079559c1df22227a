/*
 * Shows the details of one match, taken from FixtureList's static list at the "pos" extra, with
 * the "name" extra as the screen title. The map button opens WebLinkPage with a maps directions
 * URL built from the entry's latitude and longitude. It also sends a geo URI whose label joins the
 * match time and the teams.
 */
package com.valmevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beans.fixtureBean;
import com.utils.TouchEffect;
import com.utils.Utils;

public class Fixtures extends Activity {

	TextView txtHeading, txtDate, txtDesc, txtTitle, txtVenue, txtAdd,txtAddOther;
	Button btnMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fixture);

		txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtDate = (TextView) findViewById(R.id.txtDate);
		txtTitle = (TextView) findViewById(R.id.txtNewsTitle);
		
		ImageView logo=(ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		
		TextView txtLogoTxt=(TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);

		txtVenue = (TextView) findViewById(R.id.txtVenue);
		txtDesc = (TextView) findViewById(R.id.txtDesc);
		txtAdd = (TextView) findViewById(R.id.txtAddress);
		txtAddOther = (TextView) findViewById(R.id.txtAddressOther);
		btnMap = (Button) findViewById(R.id.btnMapView);

		// Reads the static list filled by FixtureList, indexed by the tapped row's position, with
		// 0 when "pos" is missing.
		// Restored alone by the system, the list is gone: back to the screen that loads it.
		if (FixtureList.fixtures == null) {
			finish();
			return;
		}
		// obj is assigned before the click listener is set, and the listener reads it when the
		// button is tapped.
		obj = FixtureList.fixtures.get(getIntent().getIntExtra("pos", 0));

		txtHeading.setText(getIntent().getStringExtra("name"));
		txtTitle.setText(obj.getTeam1() + " v/s " + obj.getTeam2());
		txtDate.setText(obj.getMatchdatetime());
		txtVenue.setText(obj.getVenue());
		txtDesc.setText(obj.getDesc());
		// Address and city each take a line; state and country share a line, with the postcode
		// below.
		txtAdd.setText(obj.getAddress()+"\n"+obj.getCity());
		txtAddOther.setText(obj.getState()+" "+obj.getCountry()+"\n"+obj.getPostcode());

		btnMap.setOnTouchListener(new TouchEffect());
		btnMap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Fixtures.this, WebLinkPage.class);
				i.putExtra("title", getIntent().getStringExtra("name"));
				// daddr is the destination as "lat,long": for example, latitude -37.8 and
				// longitude 144.9 give daddr=-37.8,144.9.
				i.putExtra("url", "https://maps.google.com/?f=d&daddr="
						+ obj.getLati() + "," + obj.getLongi());
				// geo:0,0?q=lat,long(label) asks a maps app for a pin at those coordinates, with
				// the label in parentheses; here the label is the match time and then the teams.
				i.putExtra("map", "geo:0,0?q=" +obj.getLati() + "," + obj.getLongi()+"("+
				obj.getMatchdatetime()+","+obj.getTeam1() + " v/s " + obj.getTeam2()+")");
				startActivity(i);
			}
		});
	}

	/**
	 * Set once in onCreate and read later by the map button's listener; it stays null when
	 * onCreate finishes early.
	 */
	fixtureBean obj;
}
