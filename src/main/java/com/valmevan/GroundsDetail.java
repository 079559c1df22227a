/*
 * Shows one ground from GraoundsActivity's static list at the "pos" extra: the venue as the screen
 * title, the description, the address lines, the Melway reference and the opposition club. The map
 * button opens WebLinkPage with a maps directions URL and a geo URI labelled with the venue. Both
 * are built from the ground's latitude and longitude.
 */
package com.valmevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beans.groundsBean;
import com.utils.TouchEffect;
import com.utils.Utils;

public class GroundsDetail extends Activity {

	TextView txtHeading, txtVenue, txtDesc, txtAdd, txtMelwayRef, txtOpposition,
			txtAddOther;
	Button btnMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ground);

		txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtVenue = (TextView) findViewById(R.id.txtVenue);
		txtDesc = (TextView) findViewById(R.id.txtDesc);
		txtAdd = (TextView) findViewById(R.id.txtAddress);
		txtMelwayRef = (TextView) findViewById(R.id.txtMelVareRef);
		txtOpposition = (TextView) findViewById(R.id.txtOppositionclub);
		txtAddOther = (TextView) findViewById(R.id.txtAddressOther);
		btnMap = (Button) findViewById(R.id.btnMapView);
		
		ImageView logo=(ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);

		// Reads the static list filled by GraoundsActivity at the tapped position, with 0 when
		// "pos" is missing.
		// Restored alone by the system, the list is gone: back to the screen that loads it.
		if (GraoundsActivity.graounds == null) {
			finish();
			return;
		}
		obj = GraoundsActivity.graounds
				.get(getIntent().getIntExtra("pos", 0));

		// The venue serves as both the title and the Venue line, since no "name" extra is sent.
		txtHeading.setText(obj.getVenue());
		txtVenue.setText("Venue: " + obj.getVenue());
		txtDesc.setText(obj.getDescription());
		txtAdd.setText(obj.getAddress());
		// City, then state with country, then postcode, each on its own line.
		txtAddOther.setText(obj.getCity()+"\n"+obj.getState()+" "+obj.getCountry()+"\n"+obj.getPostcode());
		txtMelwayRef.setText("Melway Reference: " + obj.getMelwayreference());
		txtOpposition.setText("Opposition Club: "
				+ obj.getOppositionclubname());

		btnMap.setOnTouchListener(new TouchEffect());
		btnMap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(GroundsDetail.this, WebLinkPage.class);
				// The "" prefix turns a null venue into the text "null".
				i.putExtra("title", "" + obj.getVenue());
				i.putExtra("url", "https://maps.google.com/?f=d&daddr="
						+ obj.getLatitude() + "," + obj.getLongitude());
				// For example, latitude -37.8, longitude 144.9 and venue Park give
				// geo:0,0?q=-37.8,144.9(Park).
				i.putExtra("map", "geo:0,0?q=" + obj.getLatitude() + "," + obj.getLongitude()+"("+obj.getVenue()+")");
				startActivity(i);
			}
		});
	}

	/**
	 * Assigned in onCreate before the listener is set; the map button reads it when tapped.
	 */
	groundsBean obj;
}
