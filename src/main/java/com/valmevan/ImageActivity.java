/*
 * Shows one picture with a caption. The intent's "title" goes to the shared club header, the image
 * at "url" is loaded into the img view, and "desc" fills the text below it.
 */
package com.valmevan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.ImageLoader;

/**
 * The image at the "url" extra with its "desc" description, under the "title" heading.
 */
public class ImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClubScreen.setHeader(this, R.layout.image_view, getIntent().getStringExtra("title"));
		new ImageLoader().loadSingleImageBm(getIntent().getStringExtra("url"), (ImageView) findViewById(R.id.img));
		((TextView) findViewById(R.id.txtDesc)).setText(getIntent().getStringExtra("desc"));
	}
}
