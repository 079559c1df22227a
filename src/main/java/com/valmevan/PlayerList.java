/*
 * Lists the players fetched for the "id" extra, with a prefix search over their names. Each
 * onResume fetches through KsopDAO on a new thread, then on the UI thread stores the result in the
 * static playerList, copies it into temp and binds the adapter. temp keeps the full set, while
 * playerList, which the adapter shows and PlayerDetails reads by position, holds only the names
 * matching the search box. A tap opens PlayerDetails for rows marked "Detail" and a WebLinkPage
 * for the others.
 */
package com.valmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beans.playerBean;
import com.utils.ImageLoader;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PlayerList extends Activity
{
	ListView lst;
	EditText search;
	ArrayList<playerBean> temp;
	ProgressDialog pd;
	/**
	 * Static so PlayerDetails can read it; it is also the adapter's own backing list, so a search
	 * rewrites it in place.
	 */
	static ArrayList<playerBean> playerList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);

		temp = new ArrayList<playerBean>();
		// Empty until the first fetch ends, so that a search before it finds nothing.
		playerList = new ArrayList<playerBean>();
		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText("" + Utils.logoText);
		
		TextView txtHeading=(TextView)findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getIntent().getStringExtra("name"));

		
		
		search = (EditText) findViewById(R.id.editSearch);
		search.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

				// Every keystroke refilters from the whole box text, so deleting text widens the
				// match again.
				searchPlayer(search.getText().toString());

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
		lst = (ListView) findViewById(R.id.lst);

		lst.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// position is a row of the filtered list, which is why it is passed unchanged as
				// "pos" to PlayerDetails, which reads the same list.
				if (playerList.get(position).getShowontab().equalsIgnoreCase("Detail"))
				{
					Intent i = new Intent(PlayerList.this, PlayerDetails.class);
					i.putExtra("pos", position);
					i.putExtra("name", getIntent().getStringExtra("name"));
					startActivity(i);
				}

				else
				{
					Intent i = new Intent(PlayerList.this, WebLinkPage.class);
					i.putExtra("title", playerList.get(position).getPlayername());
					i.putExtra("url", playerList.get(position).getLinkname());
					startActivity(i);
				}

			}
		});

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, including a return from a details page, so the list is fetched
		// again and shown in full until the next keystroke.
		getPlayerList();
	}

	public void getPlayerList()
	{
		pd = ProgressDialog.show(this, "", getString(R.string.loading));
		pd.setCancelable(true);
		// The callback dismisses this local copy, the dialog it was shown with, even if a later
		// resume has already put a new one in pd.
		final ProgressDialog loading = pd;
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{

				final ArrayList<playerBean> list = KsopDAO.getPlayerList(getIntent().getIntExtra("id", 0));

				// The adapter, and the lists that a search reads, can only be set on the UI thread.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// A fetch that ends after the screen is gone is dropped, so no dialog or
						// adapter is touched.
						if (isDestroyed()) return;
						loading.dismiss();
						// The fetched list becomes playerList itself and temp gets its own copy,
						// so later searches can clear playerList without losing players.
						playerList = list;
						temp.clear();
						temp.addAll(playerList);
						Log.d("List ", "size " + playerList.size());
						lst.setAdapter(new playerListAdapter(PlayerList.this, R.layout.list_item_image, playerList));

					}

				});
			}

		});
		thread.start();
	}

	public void searchPlayer(String prefix)
	{
		// Example: with temp holding "Adam", "ben" and "alex" and prefix "a", playerList becomes
		// "Adam", "alex" at positions 0 and 1.
		playerList.clear();
		for (playerBean bean : temp)
		{
			// Prefix match whatever the case, so "ab" matches names starting with "ab", "Ab" or "AB".
			if (bean.getPlayername().toLowerCase().startsWith("" + prefix.toLowerCase()))
			{
				playerList.add(bean);
			}

		}
		lst.setAdapter(new playerListAdapter(this, R.layout.list_item_image, playerList));

	}

	class playerListAdapter extends ArrayAdapter<playerBean>
	{
		ArrayList<playerBean> item;
		ImageLoader loader;


		public playerListAdapter(Context context, int textViewResourceId, List<playerBean> objects)
		{
			super(context, textViewResourceId, objects);
			item = (ArrayList<playerBean>) objects;
			loader = new ImageLoader();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if (convertView == null) 
			{
				convertView = getLayoutInflater().inflate(R.layout.player_item, null);
			}
			LinearLayout block = (LinearLayout) convertView.findViewById(R.id.section);
			block.setVisibility(View.GONE);

			TextView txt = (TextView) convertView.findViewById(R.id.txt);
			txt.setText("" + item.get(position).getPlayername());

			ImageView img = (ImageView) convertView.findViewById(R.id.img);
			img.setImageDrawable(null);
			// Only "Detail" rows get a photo. loadImage returns a bitmap at once when it has one;
			// otherwise the listener redraws the list when it arrives, so this method runs again.
			if (item.get(position).getShowontab().equalsIgnoreCase("Detail"))
			{
				Bitmap bmp = loader.loadImage(item.get(position).getPlayerimage(), new ImageLoader.ImageLoadedListener()
				{
					@Override
					public void imageLoaded(Bitmap imageBitmap)
					{
						if (imageBitmap != null)
						{
							notifyDataSetChanged();
						}
					}
				});
				if (bmp != null)
				{
					img.setImageBitmap(bmp);
				}
			}

			return convertView;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// pd is null only if no fetch ever started; dismissing here keeps the dialog from
		// outliving the window.
		if (pd != null) pd.dismiss();
	}

}
