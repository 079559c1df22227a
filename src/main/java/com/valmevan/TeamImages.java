/*
 * Shows the images of the team whose id comes in the "id" extra, each row with description, title
 * and thumbnail, and opens ImageActivity with the tapped image's title, full image URL and
 * description. Every onResume calls getImagesList, which fetches on a background thread and then,
 * on the UI thread, either stores the list in the static images field and binds an ImagesAdapter,
 * or shows a no-data dialog whose button finishes the screen. The click handler indexes the same
 * static list the adapter was built from.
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

import com.beans.imageBean;
import com.utils.ImageLoader;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TeamImages extends Activity {

	ListView lst;
	/**
	 * Static, so it is shared by every instance of this screen and outlives it; it is replaced
	 * only when a load returns at least one image.
	 */
	static ArrayList<imageBean> images;
	ProgressDialog pd;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.club);

		TextView txtHeading = (TextView)findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getIntent().getStringExtra("name"));

		lst = (ListView)findViewById(R.id.lst);

		ImageView logo = (ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt = (TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);

		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View arg1,
					int pos, long arg3) {
				
				Intent i = new Intent(TeamImages.this,ImageActivity.class);
				// Indexing images directly matches the tapped row because the adapter was built on
				// this same list.
				i.putExtra("title", images.get(pos).getTitle());
				i.putExtra("url", images.get(pos).getOriginalImage());
				i.putExtra("desc", images.get(pos).getDescription());
				startActivity(i);
				
			}
		});


	}

	protected void onResume() {
		super.onResume();

		// Runs on every resume, so returning from ImageActivity refetches the list and builds a
		// new adapter.
		getImagesList();
	}


	class ImagesAdapter extends ArrayAdapter<imageBean>
	{

		ArrayList<imageBean> item;
		/**
		 * One loader per adapter, so each reload creates a new one.
		 */
		ImageLoader loader;


		public ImagesAdapter(Context context, int textViewResourceId,
				List<imageBean> objects) {
			super(context, textViewResourceId, objects);
			item = (ArrayList<imageBean>) objects;
			loader = new ImageLoader();

		}

		public View getView(int position, View convertView, ViewGroup parent)
		{


			if(convertView==null)
			{
				convertView = getLayoutInflater().inflate(R.layout.news_item, null);

			}

			TextView txt = (TextView)convertView.findViewById(R.id.txtTitle);
			// The description goes into the title view and the title into the date view of the
			// news_item layout.
			txt.setText(""+item.get(position).getDescription());

			TextView txtDate = (TextView)convertView.findViewById(R.id.txtDate);
			txtDate.setText(""+item.get(position).getTitle());

			ImageView imgImageView = (ImageView)convertView.findViewById(R.id.imgIcon);
			imgImageView.setVisibility(View.VISIBLE);
			// The background drawable stays visible whenever the bitmap set below is null.
			imgImageView.setBackgroundResource(R.drawable.images_normal);



			// Refresh the list once the thumbnail has been loaded
			Bitmap bmp = 	loader.loadImage(item.get(position).getThumbImage(), new ImageLoader.ImageLoadedListener() {

				public void imageLoaded(Bitmap imageBitmap) {


					// A null bitmap triggers no redraw, so the row keeps the background drawable.
					if(imageBitmap!=null)
					{
						notifyDataSetChanged();
					}


				}
			});

			imgImageView.setImageBitmap(bmp);





			return convertView;

		}


	}

	public void getImagesList()
	{

		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		// The final local lets each callback dismiss the dialog its own load opened, even after a
		// later onResume has replaced pd.
		final ProgressDialog loading = pd;

		Thread mThread = new Thread(new Runnable() {

			public void run() {

				// Kept in a local rather than the field, so an empty result never overwrites
				// images.
				final ArrayList<imageBean> list = KsopDAO.getTeamImages(getIntent().getIntExtra("id", 0)); 
				runOnUiThread(new Runnable() {

					public void run() {

						if (isDestroyed()) return;
						loading.dismiss();

						Log.d("List ","size "+list.size());

						// An empty result leaves the previous adapter and images in place and asks
						// the user to leave the screen.
						if(list.size()>0)
						{
							images = list;
							lst.setAdapter(new ImagesAdapter(TeamImages.this, R.layout.list_item_image, images));
						}
						else
						{
							Utils.showDialog(TeamImages.this, ""+getString(R.string.no_data), new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {

									finish();

								}
							}).show();
						}


					}
				});	

			}
		});
		mThread.start();
	}

	protected void onDestroy() {
		super.onDestroy();
		Log.d("Log","Destroy ");
		if (pd != null) pd.dismiss();

	}





}
