/*
 * Signs a user in against the club service and moves on to SponserSplash when the account is
 * active. Button clicks validate the two fields, then userLogin sends the credentials on a worker
 * thread. The UI-thread callback reads the JSON reply, copies the first result into the static
 * userBean setters and updates the "LOGIN" preferences. At start-up the remember checkbox and
 * username are restored from those preferences. The forgot-password and registration buttons open
 * web pages tagged with whatever club id userBean holds at that moment.
 */
package com.valmevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.beans.userBean;
import com.utils.KsopDAO;
import com.utils.TouchEffect;
import com.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends Activity implements OnClickListener {

	Button btnLogin, btnReg, btnForgotton;
	EditText editUser, editPass;
	CheckBox chkRemember;
	ProgressDialog pd;
	SharedPreferences spf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login);
		// The keys used are "check", "username" and "password", and they are changed only after a
		// successful login.
		spf = getSharedPreferences("LOGIN", MODE_PRIVATE);

		TextView txtHeading = (TextView) findViewById(R.id.txtScreenTitle);
		txtHeading.setText(getString(R.string.title_login));

		chkRemember = (CheckBox) findViewById(R.id.chkRemember);

		editUser = (EditText) findViewById(R.id.editUser);
		editPass = (EditText) findViewById(R.id.editPass);
		btnLogin = (Button) findViewById(R.id.btnLogin);
		btnReg = (Button) findViewById(R.id.btnSignUp);
		btnLogin.setOnTouchListener(new TouchEffect());
		btnReg.setOnTouchListener(new TouchEffect());
		btnLogin.setOnClickListener(this);
		btnReg.setOnClickListener(this);

		btnForgotton = (Button) findViewById(R.id.btnForgotton);
		btnForgotton.setOnTouchListener(new TouchEffect());
		btnForgotton.setOnClickListener(this);
		
		editUser.setText(""+spf.getString("username", ""));
		// This field is filled only if a "password" value exists, and a remembered login removes
		// that key.
		editPass.setText(""+spf.getString("password", ""));
		chkRemember.setChecked(spf.getBoolean("check", false));
		
	}

	private void userLogin(final String username, final String password) {
		// When offline, no thread starts and only the notice at the bottom is shown.
		if (Utils.isOnline()) {
			pd = ProgressDialog.show(this, "", "" + getString(R.string.processing));
			pd.setCancelable(true);
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					final JSONObject response = KsopDAO.sportsClubUserLogin(username, password);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A screen that was closed meanwhile has nothing left to show.
							if (isDestroyed()) return;
							pd.dismiss();
							try {
								// The reply must carry a ReplyCode of "Success" in any case. The
								// user record is then Response.Result[0], and any missing key
								// throws JSONException, which shows the same invalid-login notice.
								if (response.get("ReplyCode").toString().equalsIgnoreCase("Success")) {
									JSONObject jObj = (JSONObject) ((JSONObject) response.get("Response")).getJSONArray("Result").get(0);
									userBean.setId(jObj.getString("id"));
									userBean.setActiveflag("" + jObj.getString("Activeflag"));
									userBean.setAddress("" + jObj.getString("address"));
									userBean.setCity("" + jObj.getString("city"));
									userBean.setClubid("" + jObj.getString("clubid"));
									userBean.setCountry("" + jObj.getString("country"));
									userBean.setEmail("" + jObj.getString("email"));
									userBean.setName("" + jObj.getString("name"));
									userBean.setPassowrd("" + jObj.getString("passowrd"));
									userBean.setPostcode("" + jObj.getString("postcode"));
									userBean.setState("" + jObj.getString("state"));
									
									Log.d("is check ", "value "+Login.this.chkRemember.isChecked());

									// With the box unticked, stored data is wiped only when it
									// belongs to the same username, compared without regard to
									// case; a different remembered user stays saved.
									if (chkRemember.isChecked()) {
										spf.edit().putBoolean("check", true).commit();
										spf.edit().putString("username", username).commit();
										// Only the username is kept: a password in the preferences can be read as it is.
										spf.edit().remove("password").commit();
									} else if (spf.getString("username", "").equalsIgnoreCase(""+username)) {
										spf.edit().clear().commit();
									}
									// Only an Activeflag of "true", in any case, lets the user in;
									// finish then removes the login screen from the back stack.
									if (userBean.getActiveflag().equalsIgnoreCase("true")) {
										startActivity(new Intent(Login.this, SponserSplash.class));
										finish();
									} else {
										Utils.showDialog(Login.this, getString(R.string.not_active)).show();
									}
								} else {
									Utils.showDialog(Login.this, getString(R.string.invalid)).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								Utils.showDialog(Login.this, getString(R.string.invalid)).show();
							}
						}
					});
				}
			});
			t.start();
		} else {
			Utils.showDialog(this, getString(R.string.no_internet)).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pd != null) pd.dismiss();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnLogin) {
			// The fields are checked after trimming, but userLogin receives the raw text including
			// any surrounding spaces.
			if (editUser.getText().toString().trim().length() == 0) {
				editUser.setError("Please Enter Username");
			} else if (editPass.getText().toString().trim().length() == 0) {
				editPass.setError("Please Enter Password");
			} else {
				userLogin("" + editUser.getText().toString(), "" + editPass.getText().toString());
			}
		} else if (v.getId() == R.id.btnForgotton) {

			Intent i = new Intent(Login.this, WebLinkPage.class);
			i.putExtra("title", "Forgot Password");
			// The club id comes from userBean, which a successful login fills; before that, it is
			// whatever userBean already holds.
			i.putExtra("url", getString(R.string.forgot_password_url) + "?clubid=" + userBean.getClubid());
			startActivity(i);

		} else if (v.getId() == R.id.btnSignUp) {

			Intent i = new Intent(Login.this, WebLinkPage.class);
			i.putExtra("title", "Registration");
			i.putExtra("url", getString(R.string.registration_url) + "?clubid=" + userBean.getClubid());
			startActivity(i);
		}

	}
}
