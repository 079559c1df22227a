/*
 * Shows the image named by the sponsor_url string for three seconds, then opens Home. It finishes
 * itself so that Back from Home does not return to the splash.
 */
package com.valmevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.utils.ImageLoader;

/**
 * The sponsor's splash after sign-in: the club's sponsor image for a few seconds, then Home.
 */
public class SponserSplash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sponsor_splash);

		new ImageLoader().loadSingleImageBm(getString(R.string.sponsor_url), (ImageView) findViewById(R.id.imgSponser));

		// The runnable is posted to the main looper after 3000 ms, which is why SignInTest idles
		// that looper for three seconds.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SponserSplash.this, Home.class));
				finish();
			}
		}, 3000);
	}
}
