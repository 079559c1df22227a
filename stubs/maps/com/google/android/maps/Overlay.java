/*
 * Stand-in for the Maps add-on library of old Android, which no registry serves: only what
 * MapLocation and MapItemizedOverlay call. It draws no map.
 */
package com.google.android.maps;

/** Something laid over a MapView. */
public abstract class Overlay {
}
