/*
 * Holds map points in an ArrayList that ItemizedOverlay reads through size and createItem.
 */
package com.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * The points that MapLocation adds to its map, each shown with the marker.
 */
public class MapItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public MapItemizedOverlay(Drawable marker, Context context) {
		// boundCenterBottom sets the marker's bounds so that its bottom centre, not its middle,
		// sits on each point.
		super(boundCenterBottom(marker));
	}

	public void addOverlay(OverlayItem item) {
		items.add(item);
		// populate must follow every add, or the overlay keeps drawing only the items it read
		// before.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}
}
