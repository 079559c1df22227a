/*
 * Opens MapLocation with coordinates given as strings and checks the map's centre, its zoom and
 * the single pin in its first overlay.
 */
package com.valmevan;

import static org.junit.Assert.assertEquals;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.utils.MapItemizedOverlay;

import org.junit.Test;

/** Issue 8: MapLocation centres its map on the point, with the pin on it. */
public class MapLocationTest extends ScreenTest {

	/**
	 * Extras go through ScreenTest.start as key/value pairs; the MapView is returned after setup
	 * has run.
	 */
	static MapView map(Object... extras) {
		return (MapView) start(MapLocation.class, extras).findViewById(R.id.mapview);
	}

	@Test
	public void theMapIsCentredOnThePointWithItsPin() {
		MapView map = map("lat", "-37.81", "longi", "144.96", "title", "River Oval", "desc", "Home ground");
		// Degrees are held as microdegrees: -37.81 × 1,000,000 = -37,810,000.
		assertEquals(-37810000, map.getMapCenter().getLatitudeE6());
		assertEquals(144960000, map.getMapCenter().getLongitudeE6());
		assertEquals(16, map.getZoomLevel());
		MapItemizedOverlay pins = (MapItemizedOverlay) map.getOverlays().get(0);
		assertEquals(1, pins.size());
		OverlayItem pin = pins.getItem(0);
		assertEquals("River Oval", pin.getTitle());
		assertEquals("Home ground", pin.getSnippet());
		assertEquals(-37810000, pin.getPoint().getLatitudeE6());
	}

	@Test
	public void badCoordinatesLeaveItAtZero() {
		// An unparseable latitude leaves both axes at 0, even though the longitude is valid. With
		// no title extra, the pin's title is the text "null".
		MapView map = map("lat", "north", "longi", "144.96");
		assertEquals(0, map.getMapCenter().getLatitudeE6());
		assertEquals(0, map.getMapCenter().getLongitudeE6());
		assertEquals("null", ((MapItemizedOverlay) map.getOverlays().get(0)).getItem(0).getTitle());
	}
}
