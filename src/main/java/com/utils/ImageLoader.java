/*
 * Fetches bitmaps by URL, starting one new thread per uncached image, and delivers them on the
 * main thread. Two static maps tie the calls together: loaded caches each decoded bitmap, and
 * waiting holds the listeners to call for each URL still downloading. loadImage is the entry
 * point. download fills the cache before the listeners run, and loadSingleImageBm wraps both for
 * an ImageView.
 */
package com.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads images from their addresses in the background. A bitmap loaded once is kept for the next
 * call.
 */
public class ImageLoader {

	public interface ImageLoadedListener {
		void imageLoaded(Bitmap imageBitmap);
	}

	/**
	 * Written by the download threads and read on the UI thread, hence synchronized. Entries are
	 * never removed, and a failed load is never stored, so it is retried on the next call.
	 */
	private static final Map<String, Bitmap> loaded = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/** The listeners of each image that is downloading. */
	private static final Map<String, List<ImageLoadedListener>> waiting = new HashMap<String, List<ImageLoadedListener>>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns the bitmap when it is already loaded, else null; then loads it in the background and
	 * hands it, or null where it can't be had, to the listener on the UI thread.
	 */
	public Bitmap loadImage(final String url, final ImageLoadedListener listener) {
		Bitmap bitmap = loaded.get(url);
		if (bitmap == null) {
			// A list redraws its rows while their images still load: they wait for the same download.
			synchronized (waiting) {
				if (waiting.containsKey(url)) {
					waiting.get(url).add(listener);
					return null;
				}
				// This is the first caller for the URL: its listener starts the list, and only
				// this call starts a thread.
				waiting.put(url, new ArrayList<ImageLoadedListener>(Collections.singletonList(listener)));
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = download(url);
					handler.post(new Runnable() {
						@Override
						public void run() {
							List<ImageLoadedListener> listeners;
							synchronized (waiting) {
								listeners = waiting.remove(url);
							}
							for (ImageLoadedListener waiter : listeners) {
								waiter.imageLoaded(bitmap);
							}
						}
					});
				}
			}).start();
		}
		return bitmap;
	}

	/** Loads the image and sets it into the view. */
	public void loadSingleImageBm(String url, final ImageView view) {
		ImageLoadedListener show = new ImageLoadedListener() {
			@Override
			public void imageLoaded(Bitmap imageBitmap) {
				if (imageBitmap != null) {
					view.setImageBitmap(imageBitmap);
				}
			}
		};
		// When the image is cached, loadImage returns the bitmap and it is set at once. Otherwise
		// loadImage returns null, which the listener ignores, and the view is set when the
		// download ends, or never if the download fails.
		show.imageLoaded(loadImage(url, show));
	}

	private static Bitmap download(String url) {
		try {
			InputStream in = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// A body that is not an image decodes to null, which is not cached, so the next call
			// downloads it again.
			if (bitmap != null) {
				loaded.put(url, bitmap);
			}
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
