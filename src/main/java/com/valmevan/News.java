/*
 * Shows the news items for one subteam and opens each one either as a web page or in NewsDetail.
 * Each resume fetches the list on a worker thread using the id extra. On the UI thread it then
 * stores the list in the static News.news and binds a NewsAdapter. NewsDetail reads that static
 * list by the pos extra and finishes when it is null. Rows whose showontab is detail show a
 * thumbnail through ImageLoader.
 */
package com.valmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beans.newsBean;
import com.utils.ImageLoader;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class News extends Activity {
	ListView lst;
	ProgressDialog pd;
	/**
	 * Shared with NewsDetail, which indexes it by row position; it holds the last non-empty load.
	 */
	static ArrayList<newsBean> news;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club);
		
		ImageView logo=(ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt=(TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);
		
		TextView txtHeading=(TextView)findViewById(R.id.txtScreenTitle);	
		txtHeading.setText(getIntent().getStringExtra("name"));
		
		
		lst=(ListView)findViewById(R.id.lst);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				newsBean b = (newsBean) parent.getAdapter().getItem(position);
				// showontab must be non-null here. Weblink, in any letter case, opens the url in
				// WebLinkPage; any other value opens NewsDetail.
				if (b.getShowontab().equalsIgnoreCase("Weblink")) {
					Intent i = new Intent(News.this, WebLinkPage.class);
					// Read from News.news by position. This matches the adapter row because both
					// are set from the same list.
					i.putExtra("title", news.get(position).getTitleNews());
					i.putExtra("url", news.get(position).getUrl());
					startActivity(i);
				} else {
					Intent i = new Intent(News.this, NewsDetail.class);
					i.putExtra("pos", position);
					startActivity(i);
				}
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Fetches again on each resume; News.news is replaced when the rows are.
		getNewsList();
	}
	
	// Load the news list in the background
	public void getNewsList() {

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		// Kept in a local so the callback dismisses the dialog of this load, even if a later call
		// has replaced pd.
		final ProgressDialog loading = pd;
		new Thread(new Runnable() {
			@Override
			public void run() {
				int i = 0;
				try {
					// A missing extra gives the default, 0; the catch also falls back to 0.
					i = getIntent().getIntExtra("id", 0);
					Log.d("News ID", "Id " + i);
				} catch (Exception e) {
					i = 0;
				}
				Log.d("News ID", "Id " + i);
				// The subteam id selects the items; it is 0 when the screen was opened without
				// one.
				final ArrayList<newsBean> list = KsopDAO.getNewsListBySubteamID(i);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (isDestroyed()) return;
						loading.dismiss();
						Log.d("List ", "size " + list.size());
						// An empty result shows a dialog and keeps any adapter from an earlier
						// load, with the list that it shows.
						if (list.size() > 0) {
							news = list;
							lst.setAdapter(new NewsAdapter(News.this,
									R.layout.list_item_image, news));
						} else {
							Utils.showDialog(News.this, "No News Available!",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
						}
					}
				});
			}
		}).start();

	}

	// List Adapter
	class NewsAdapter extends ArrayAdapter<newsBean> {
		ArrayList<newsBean> item;
		ImageLoader loader;
		public NewsAdapter(Context context, int textViewResourceId,
				List<newsBean> objects) {
			super(context, textViewResourceId, objects);
			// The cast needs an ArrayList, and getNewsList always passes one.
			item = (ArrayList<newsBean>) objects;
			loader = new ImageLoader();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.news_item,
						null);
			}
			TextView txt = (TextView) convertView.findViewById(R.id.txtTitle);
			txt.setText("" + item.get(position).getTitleNews());

			TextView txtDate = (TextView) convertView.findViewById(R.id.txtDate);
			txtDate.setText(item.get(position).getArticledate());
			
			// Compared without regard to case, so Detail and detail both show the thumbnail;
			// showontab must be non-null for every row.
			if(item.get(position).getShowontab().equalsIgnoreCase("detail")){
				ImageView imgImageView = (ImageView) convertView
						.findViewById(R.id.imgIcon);
				imgImageView.setVisibility(View.VISIBLE);
				Bitmap bmp = loader.loadImage(item.get(position).getThumbIamge(),
						new ImageLoader.ImageLoadedListener() {
							@Override
							public void imageLoaded(Bitmap imageBitmap) {
								if (imageBitmap != null) {
									// Redraws the visible rows, so getView runs again and asks the
									// loader for their images.
									notifyDataSetChanged();
								}
							}
						});
				imgImageView.setImageBitmap(bmp);
			} else {
				// A recycled row may still show the image of an earlier item, so the image is
				// hidden explicitly; GONE also frees its space.
				convertView.findViewById(R.id.imgIcon).setVisibility(View.GONE);
			}
			return convertView;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("Log", "Destroy ");
		if (pd != null) pd.dismiss();
	}
}
