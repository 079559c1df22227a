/*
 * Stand-in for the Maps add-on library of old Android, which no registry serves: only what
 * MapLocation and MapItemizedOverlay call. It draws no map.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/** An overlay of items, each shown with the marker; populate() takes them from the subclass. */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	/** What each item is shown with. */
	private final Drawable marker;
	private final ArrayList<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		// Stored but never used here; the library's overlay draws it at every item's point.
		marker = defaultMarker;
	}

	/** Sets the marker's bounds so that the middle of its bottom stands on the point. */
	protected static Drawable boundCenterBottom(Drawable marker) {
		int width = marker.getIntrinsicWidth();
		marker.setBounds(-width / 2, -marker.getIntrinsicHeight(), width - width / 2, 0);
		return marker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	public Item getItem(int position) {
		return items.get(position);
	}
}
