/*
 * Shows a single pinned location on a map, centred and zoomed in. Coordinates, title and
 * description arrive as string extras. The coordinates are parsed into integer microdegrees for a
 * GeoPoint, and one OverlayItem carrying the title and description is placed through
 * MapItemizedOverlay.
 */
package com.valmevan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.utils.MapItemizedOverlay;
import com.utils.Utils;

import java.util.List;

public class MapLocation extends MapActivity {
	private MapView mapView;
	int lat, longi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_view);
		longi = 0;
		lat = 0;
		TextView txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtHeading.setText("Map View");
		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);

		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText("" + Utils.logoText);

		mapView = (MapView) findViewById(R.id.mapview);
		mapView.setBuiltInZoomControls(true);
		List<Overlay> mapOverlays = mapView.getOverlays();
		Drawable drawable = this.getResources().getDrawable(R.drawable.pin);
		MapItemizedOverlay itemizedoverlay = new MapItemizedOverlay(drawable, this);
		try {
			// GeoPoint takes microdegrees, so degrees are scaled by a million and truncated; for
			// example, "-33.8688" becomes -33868800.
			lat = (int) (Double.parseDouble(getIntent().getStringExtra("lat")) * 1E6);
			longi = (int) (Double.parseDouble(getIntent().getStringExtra("longi")) * 1E6);
		} catch (Exception e) {
			// Missing or invalid coordinates leave the point at 0,0
		}

		// If only longi fails to parse, lat keeps its parsed value and the pin sits at that
		// latitude on longitude 0.
		GeoPoint point = new GeoPoint(lat, longi);
		OverlayItem overlayitem = new OverlayItem(point, "" + getIntent().getStringExtra("title"), "" + getIntent().getStringExtra("desc"));

		itemizedoverlay.addOverlay(overlayitem);
		mapOverlays.add(itemizedoverlay);

		MapController mc = mapView.getController();
		mc.animateTo(point);
		mc.setZoom(16);
		mapView.setBuiltInZoomControls(true);
	}

	@Override
	protected boolean isRouteDisplayed() {
		// No route is drawn on this map, so this returns false.
		return false;
	}

}
