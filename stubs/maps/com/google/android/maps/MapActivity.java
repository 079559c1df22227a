/*
 * Stand-in for the Maps add-on library of old Android, which no registry serves: only what
 * MapLocation and MapItemizedOverlay call. It draws no map.
 */
package com.google.android.maps;

import android.app.Activity;

/** The screen that holds a MapView. */
public abstract class MapActivity extends Activity {

	/**
	 * Adds nothing else to Activity; the library's MapView accepts only a MapActivity as its host.
	 */
	protected abstract boolean isRouteDisplayed();
}
