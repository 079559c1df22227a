/*
 * Loads a web page into a WebView under the shared header and hides the progress bar once the page
 * finishes. The address comes from the "url" extra. When that extra is absent, it is read from the
 * default shared preferences under the "title" key, and "name" becomes the heading instead. A
 * "map" extra reveals a button that passes it to whichever activity handles ACTION_VIEW.
 */
package com.valmevan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the "url" extra under the "title" heading. Without "url", "title" is the key of one of the
 * club's web addresses, which Home keeps, and "name" is the heading. A "map" extra, a geo: URI,
 * shows the button that opens it in the maps app.
 */
public class WebLinkPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String title = getIntent().getStringExtra("title");
		String url = getIntent().getStringExtra("url");
		if (url == null) {
			// A missing preference gives an empty address, which is loaded as it is.
			url = PreferenceManager.getDefaultSharedPreferences(this).getString(title, "");
			title = getIntent().getStringExtra("name");
		}
		ClubScreen.setHeader(this, R.layout.web, title);

		final View progress = findViewById(R.id.progressBarWeb);
		WebView web = (WebView) findViewById(R.id.web);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progress.setVisibility(View.GONE);
			}
		});
		web.loadUrl(url);

		final String map = getIntent().getStringExtra("map");
		if (map != null) {
			View btnMap = findViewById(R.id.btnMapApp);
			btnMap.setVisibility(View.VISIBLE);
			btnMap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(map)));
				}
			});
		}
	}
}
