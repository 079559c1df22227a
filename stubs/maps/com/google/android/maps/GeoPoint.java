/*
 * Stand-in for the Maps add-on library of old Android, which no registry serves: only what
 * MapLocation and MapItemizedOverlay call. It draws no map.
 */
package com.google.android.maps;

/** A point in millionths of a degree. */
public class GeoPoint {

	private final int latitudeE6, longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}
}
