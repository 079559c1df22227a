/*
 * Every screen builds its header through setHeader, whether it extends this class or only calls
 * the static method with its own layout.
 */
package com.valmevan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.Utils;

/**
 * The plainest screen: the shared header with the club's logo and text, and the "name" extra as
 * its heading. The screens of which the app shows nothing more are this screen.
 */
public class ClubScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeader(this, R.layout.header, getIntent().getStringExtra("name"));
	}

	/** Sets the screen's layout and fills its header. */
	static void setHeader(Activity screen, int layout, String heading) {
		// setContentView comes first because the lookups below search this layout. Any layout
		// passed in must contain txtScreenTitle, imgClubLogo and txtLogoText, or findViewById
		// returns null and setText throws.
		screen.setContentView(layout);
		((TextView) screen.findViewById(R.id.txtScreenTitle)).setText(heading);
		Utils.setLogo((ImageView) screen.findViewById(R.id.imgClubLogo));
		((TextView) screen.findViewById(R.id.txtLogoText)).setText("" + Utils.logoText);
	}
}
