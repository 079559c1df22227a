/*
 * Shows the name, cost and description of one membership option picked on the Membership screen.
 * It looks the entry up in the static Membership.membership list by the "pos" extra rather than
 * receiving the entry in the intent.
 */
package com.valmevan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beans.membershipBean;
import com.utils.Utils;

public class MembershipDetail extends Activity {

	TextView txtHeading, txtTitle, txtDesc;
	private LinearLayout hrLayout;
	private int i;
	private membershipBean obj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.news_details);

		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);

		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText(""+Utils.logoText);
		
		txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtTitle = (TextView) findViewById(R.id.txtNewsTitle);
		txtDesc = (TextView) findViewById(R.id.txtDesc);
		hrLayout = (LinearLayout) findViewById(R.id.gallery);
		// Restored alone by the system, the list is gone: back to the screen that loads it.
		if (Membership.membership == null) {
			finish();
			return;
		}
		// A missing "pos" extra opens the first entry.
		obj = Membership.membership.get(getIntent().getIntExtra("pos", 0));

		txtHeading.setText(obj.getName());
		// The cost follows a fixed dollar sign, so a cost of 50 reads "Cost : $50".
		txtTitle.setText("Cost : $" + obj.getCost());

		txtDesc.setText(obj.getDesc());

	}
}
