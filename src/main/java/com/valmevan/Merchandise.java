/*
 * Shows one merchandise item: its name as the screen title, plus price, type, size, description
 * and product image. The item is read by the "pos" extra from the static list
 * MerchandiseList.merchandise, so the listing screen must have filled that list; if it has not,
 * this screen closes at once.
 */
package com.valmevan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.beans.merchandiseBean;
import com.utils.ImageLoader;
import com.utils.Utils;

public class Merchandise extends Activity {

	TextView txtHeading, txtCost, txtType, txtSize, txtDesc;
	ImageView imgIcon;
	merchandiseBean obj;
	Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.merchandise);
		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		
		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);

		txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtCost = (TextView) findViewById(R.id.txtCost);
		txtType = (TextView) findViewById(R.id.txtType);
		txtSize = (TextView) findViewById(R.id.txtSize);
		txtDesc = (TextView) findViewById(R.id.txtDesc);
		imgIcon = (ImageView) findViewById(R.id.imgIcon);

		// Restored alone by the system, the list is gone: back to the screen that loads it.
		if (MerchandiseList.merchandise == null) {
			finish();
			return;
		}
		// A missing "pos" extra shows the first item.
		obj = MerchandiseList.merchandise.get(getIntent().getIntExtra("pos", 0));

		txtHeading.setText(obj.getName());
		txtCost.setText("Price: " + obj.getPrice());
		txtType.setText("Type: " + obj.getType());
		txtSize.setText("Size: " + obj.getSize());
		txtDesc.setText(obj.getDescription());

		// The image reference and target view are handed to ImageLoader, which fills imgIcon; all
		// text fields are set before this call.
		ImageLoader loader = new ImageLoader();
		loader.loadSingleImageBm(obj.getProductimage(), imgIcon);
	}
}
