package com.valmevan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.beans.notificationBean;
import com.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class NotificationDetail extends Activity
{

	TextView txtTitle, txtDesc,txtHeading;
	private notificationBean obj;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_details);
		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText("" + Utils.logoText);
		
		txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtTitle = (TextView) findViewById(R.id.txtNewsTitle);
		txtDesc = (TextView) findViewById(R.id.txtDesc);

		// "pos" indexes the shared ArchivNotification.notification list and defaults to 0 when the
		// extra is absent.
		// Restored alone by the system, the list is gone: back to the screen that loads it.
		if (ArchivNotification.notification == null) {
			finish();
			return;
		}
		obj = ArchivNotification.notification.get(getIntent().getIntExtra("pos", 0));
		// Input must match "MMM dd yyyy", in English. For example, "Jan 05 2013" shows as "Sat 05
		// January  2013", using the default locale and keeping the double space.
		SimpleDateFormat df=new SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH);
		SimpleDateFormat dfn=new SimpleDateFormat("EEE dd MMMMM  yyyy");
		try
		{
			
			txtTitle.setText(dfn.format(df.parse(obj.getDate())));
		} catch (ParseException e)
		{
			
			// On a parse failure the title is left with the layout's own text.
			e.printStackTrace();
		}

		
		txtHeading.setText(""+getIntent().getStringExtra("name"));
		txtDesc.setText(obj.getMessage());

	}

}
