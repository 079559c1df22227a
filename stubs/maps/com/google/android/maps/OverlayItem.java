/*
 * Stand-in for the Maps add-on library of old Android, which no registry serves: only what
 * MapLocation and MapItemizedOverlay call. It draws no map.
 */
package com.google.android.maps;

/** A point on the map with its title and snippet. */
public class OverlayItem {

	private final GeoPoint point;
	private final String title, snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}
}
