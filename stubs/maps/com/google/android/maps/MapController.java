/*
 * Stand-in for the Maps add-on library of old Android, which no registry serves: only what
 * MapLocation and MapItemizedOverlay call. It draws no map.
 */
package com.google.android.maps;

/** Moves its MapView. */
public class MapController {

	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public void animateTo(GeoPoint point) {
		// Jumps at once, where the library animates the move.
		map.center = point;
	}

	public int setZoom(int zoomLevel) {
		map.zoom = zoomLevel;
		return zoomLevel;
	}
}
