/*
 * Shows one image full size: the header first, then the bitmap loaded into img.
 */
package com.valmevan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.utils.ImageLoader;

/**
 * The image at the "url" extra, under the "title" heading.
 */
public class DetailImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClubScreen.setHeader(this, R.layout.detail_image_view, getIntent().getStringExtra("title"));
		// If the load fails, the view keeps its layout's image and no error is shown.
		new ImageLoader().loadSingleImageBm(getIntent().getStringExtra("url"), (ImageView) findViewById(R.id.img));
	}
}
