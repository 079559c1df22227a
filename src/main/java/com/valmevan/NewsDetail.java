/*
 * Shows one news item from News.news, chosen by the pos extra, with its date, title, text and
 * thumbnail, then adds gallery cells to the gallery layout. The item is read on the UI thread in
 * onCreate. The gallery list is fetched by the item id on a worker thread and handed to addImages
 * on the UI thread. Tapping the main image opens DetailImageActivity with the original image, and
 * tapping a gallery cell opens ImageActivity with that cell's image.
 */
package com.valmevan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beans.galleryBean;
import com.beans.newsBean;
import com.utils.ImageLoader;
import com.utils.KsopDAO;
import com.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NewsDetail extends Activity {
	TextView txtTitle,txtDesc,txtHeading;
	ImageView mediumImage;
	SimpleDateFormat df,dfn;
	private newsBean obj;
	private LinearLayout hrLayout;
	ArrayList<galleryBean> images;
	int i;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_details);
		
		ImageView logo=(ImageView)findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt=(TextView)findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);
		
		txtHeading =(TextView)findViewById(R.id.txtScreenTitle);
		txtTitle=(TextView)findViewById(R.id.txtNewsTitle);
		mediumImage=(ImageView)findViewById(R.id.mediumImage);
		
		txtDesc=(TextView)findViewById(R.id.txtDesc);
		hrLayout=(LinearLayout)findViewById(R.id.gallery);
		
		// get news
		// Restored alone by the system, the list is gone: back to the screen that loads it.
		if (News.news == null) {
			finish();
			return;
		}
		// A missing pos extra falls back to the first item.
		obj=News.news.get(getIntent().getIntExtra("pos",0)); 
		txtHeading.setText(obj.getArticledate());
		
		ImageLoader loader=new ImageLoader();	
		// The thumbnail is what this screen shows; the original image URL goes only to the viewer
		// opened by a tap.
		loader.loadSingleImageBm(obj.getThumbIamge(),mediumImage);
		mediumImage.setVisibility(View.VISIBLE);
		
		txtTitle.setText(""+obj.getTitleNews());
		txtDesc.setText(obj.getDetail());		
		mediumImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NewsDetail.this, DetailImageActivity.class);
				intent.putExtra("title", "" +obj.getArticledate());
				intent.putExtra("url",obj.getOriginalImage());
				startActivity(intent);
			}
		});
		
		new Thread(new Runnable() {
			@Override
			public void run(){
				// Assigned off the UI thread and read only after runOnUiThread hands control to
				// addImages.
				images= KsopDAO.getNewsImages(obj.getId());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						addImages();
					}
				});
			}
		}).start();
	}
	
	public void addImages(){
		if(images.size() > 0){
			ImageLoader imageLoader=new ImageLoader();
		 // The loop counter is the field i, so each listener copies it into j below. By the time a
		 // cell is tapped, i equals images.size().
		 for(i=0;i<images.size();i++){	

			LinearLayout layout=new LinearLayout(this);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// The caption sits above the image.
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setClickable(true);
			
			final ImageView imgView=new ImageView(this);	
			imgView.setBackgroundResource(R.drawable.border);
			
			// The returned bitmap may be null. When the listener is called, it puts the bitmap it
			// receives on this cell's captured view.
			Bitmap bitmap = imageLoader.loadImage(images.get(i).getPath(),new ImageLoader.ImageLoadedListener() {
				@Override
				public void imageLoaded(Bitmap imageBitmap) {
					imgView.setImageBitmap(imageBitmap);				
				}
			});
			if(bitmap != null){
				imgView.setImageBitmap(bitmap);
			}
			// Sizes are in pixels, 150 wide and 160 high, and FIT_XY stretches the image to fill
			// them.
			imgView.setLayoutParams(new LinearLayout.LayoutParams(150,160));
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);			
					
			TextView txtView=new TextView(this);
			txtView.setGravity(Gravity.CENTER);
			txtView.setText(images.get(i).getName());
			txtView.setSingleLine(true);
			txtView.setTextSize(16);
			txtView.setPadding(2, 2, 2, 2);
			txtView.setTextColor(getResources().getColor(R.color.white));
			txtView.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
			
			layout.addView(txtView);			
			layout.addView(imgView);
			layout.setPadding(5, 5, 5, 5);
			final int j=i;
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
			    Intent intent = new Intent(NewsDetail.this, ImageActivity.class);
				intent.putExtra("title",""+obj.getArticledate());
				// The gallery path is sent as the url extra and the image name as the description.
				intent.putExtra("url", images.get(j).getPath());
				intent.putExtra("desc", images.get(j).getName());
				startActivity(intent);
			  }
			});
			hrLayout.addView(layout);
		 }
		}
	}
}
