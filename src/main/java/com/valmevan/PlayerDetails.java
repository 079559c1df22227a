/*
 * Shows one player's profile, taken from the list that PlayerList holds and keeps filtered, at the
 * position passed in the "pos" extra. onCreate binds the views, fills the texts from that player
 * and loads the photo and sponsor logo through ImageLoader. onClick then turns taps on the
 * Facebook, Twitter and sponsor images into a WebLinkPage with a title and url. The screen heading
 * comes from the "name" extra the list passes on.
 */
package com.valmevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beans.playerBean;
import com.utils.ImageLoader;
import com.utils.Utils;

public class PlayerDetails extends Activity implements View.OnClickListener
{
	TextView txtNickName, txtSponser, txtPlayerName, txtTeam, txtHero,
			txtCarrear, txtDetail,txtHeading;
	ImageView imgFb, imgTw, icon,imgSponser;

	/**
	 * The player on show, set once in onCreate and read again by onClick for each link target.
	 */
	private playerBean obj;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_player);
		
		txtHeading=(TextView)findViewById(R.id.txtScreenTitle);
		ImageView logo = (ImageView) findViewById(R.id.imgClubLogo);
		Utils.setLogo(logo);
		
		TextView txtLogoTxt = (TextView) findViewById(R.id.txtLogoText);
		txtLogoTxt.setText("" + Utils.logoText);
		
		txtNickName = (TextView) findViewById(R.id.txtNick_Name);
		txtSponser = (TextView) findViewById(R.id.txtSponsord_text);
		txtPlayerName = (TextView) findViewById(R.id.txtPlayer_Name);
		txtTeam = (TextView) findViewById(R.id.txtPlayer_team);
		txtHero = (TextView) findViewById(R.id.txtSportsHero);
		txtCarrear = (TextView) findViewById(R.id.txtCarear);
		txtDetail = (TextView) findViewById(R.id.txtDeatil);
		imgFb = (ImageView) findViewById(R.id.imgSponsord_fb);
		imgTw = (ImageView) findViewById(R.id.imgSponsord_twt);
		icon = (ImageView) findViewById(R.id.imgPlayer_Image);
		imgSponser=(ImageView)findViewById(R.id.imgSponsord_icon);
		

		imgSponser.setOnClickListener(this);
		imgFb.setOnClickListener(this);
		imgTw.setOnClickListener(this);
		
		
		// "pos" is a position in PlayerList.playerList as currently filtered by its search, so it
		// must be read while that list is unchanged.
		// Restored alone by the system, the list is gone: back to the screen that loads it.
		if (PlayerList.playerList == null) {
			finish();
			return;
		}
		obj = PlayerList.playerList.get(getIntent().getIntExtra("pos", 0));
		
		txtHeading.setText(""+getIntent().getStringExtra("name"));
		// Prefixing "" turns a null field into the visible text "null" instead of passing null;
		// the description line below has no such prefix.
		txtPlayerName.setText(""+obj.getPlayername());
		txtCarrear.setText(""+obj.getCareerhighlight());
		txtDetail.setText(obj.getDescription());
		txtHero.setText(""+obj.getSportinghero());
		txtNickName.setText(""+obj.getNickname());
		txtSponser.setText(""+obj.getPlayersponser());
		txtTeam.setText(""+obj.getTeamname());
		ImageLoader loader=new ImageLoader();
		loader.loadSingleImageBm(obj.getPlayerimage(), icon);
		// An empty sponsor logo hides the image, so it cannot be tapped; the logo value must not
		// be null, as equalsIgnoreCase is called on it.
		if(!obj.getSponserlogo().equalsIgnoreCase(""))
			{loader.loadSingleImageBm(obj.getSponserlogo(), imgSponser);
		}
		else
		{
			imgSponser.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onClick(View v)
	{
		// The three checks are separate ifs, but a view has one id, so a tap opens at most one
		// page.
		if(v.getId()==R.id.imgSponsord_fb)
		{
			Intent i=new Intent(this,WebLinkPage.class);
			i.putExtra("title", obj.getPlayername());
			i.putExtra("url", obj.getFacebookpage());
			startActivity(i);
		}
		if(v.getId()==R.id.imgSponsord_twt)
		{
			Intent i=new Intent(this,WebLinkPage.class);
			i.putExtra("title", obj.getPlayername());
			i.putExtra("url", obj.getTwitterpage());
			startActivity(i);
		}
		if(v.getId()==R.id.imgSponsord_icon)
		{
			// The sponsor page is titled with the sponsor's name rather than the player's.
			Intent i=new Intent(this,WebLinkPage.class);
			i.putExtra("title", obj.getPlayersponser());
			i.putExtra("url", obj.getSponserlogolink());
			startActivity(i);
		}
		
	}
}
