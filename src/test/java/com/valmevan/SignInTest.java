/*
 * Drives Login by filling its fields and clicking, then follows the sign-in flow. A good sign-in
 * finishes Login and starts the sponsor splash, which starts Home after three seconds. Home's tabs
 * are read through the shadow TabHost, with the remaining ones going to More. Other tests cover
 * remembered users, the alert for each failed sign-in, and the pages for a forgotten password and
 * registration. home is also used by other test classes that need Home's data loaded first.
 */
package com.valmevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TabHost;

import com.beans.tabBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Issue 5: from sign-in, through the sponsor's splash, to Home with the club's tabs, and More. */
public class SignInTest extends ScreenTest {

	static Login signIn(String user, String password, boolean remember) {
		Login login = start(Login.class);
		login.editUser.setText(user);
		login.editPass.setText(password);
		login.chkRemember.setChecked(remember);
		// The click starts the sign-in request; callers then wait for Login to finish or for an
		// alert.
		login.btnLogin.performClick();
		return login;
	}

	static Home home() throws Exception {
		final Home home = start(Home.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until Home's pd is no longer showing, which marks the end of its load.
				return !home.pd.isShowing();
			}
		});
		return home;
	}

	@Test
	public void signingInReachesHomeThroughTheSponsorSplash() throws Exception {
		Login login = signIn("john", "secret", false);
		// Login finishes only after a successful sign-in, and the splash is the screen it started.
		waitForFinish(login);
		SponserSplash splash = (SponserSplash) next(login);
		final ImageView sponsor = (ImageView) splash.findViewById(R.id.imgSponser);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return sponsor.getDrawable() != null;
			}
		});
		// Runs the splash's delayed task, posted for 3000 ms.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRememberedSignInFillsTheNextLoginsUserAndKeepsNoPasswordAndAForgottenOneClearsIt() throws Exception {
		Login login = signIn("john", "secret", true);
		waitForFinish(login);
		Login again = start(Login.class);
		assertEquals("john", again.editUser.getText().toString());
		// Only the user name is restored; the password field stays empty and no "password" key is
		// stored.
		assertEquals("", again.editPass.getText().toString());
		assertFalse(again.spf.contains("password"));
		assertTrue(again.chkRemember.isChecked());

		Login forget = signIn("john", "secret", false);
		waitForFinish(forget);
		// Signing in with remember off clears the saved user for the next Login.
		assertEquals("", start(Login.class).editUser.getText().toString());
	}

	@Test
	public void aWrongPasswordAnInactiveUserAndNoNetworkEachSayWhy() throws Exception {
		Login login = signIn("john", "wrong", false);
		assertEquals(login.getString(R.string.invalid), shadowOf(dialog()).getMessage());
		dialog().dismiss();

		// The second sample user is refused as not active.
		signIn("kim", "secret", false);
		assertEquals(login.getString(R.string.not_active), shadowOf(dialog()).getMessage());
		dialog().dismiss();

		ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the sign-in stops at the no_internet alert.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		signIn("john", "secret", false);
		assertEquals(login.getString(R.string.no_internet), shadowOf(dialog()).getMessage());
	}

	@Test
	public void anEmptyFieldShowsItsError() {
		Login login = signIn("", "secret", false);
		assertEquals("Please Enter Username", login.editUser.getError());
		// A password of a single space counts as empty, so the value is trimmed before the check.
		login = signIn("john", " ", false);
		assertEquals("Please Enter Password", login.editPass.getError());
	}

	@Test
	public void forgotPasswordAndRegistrationCarryTheClubsId() {
		Login login = start(Login.class);
		login.btnForgotton.performClick();
		// Both pages open with the club's id appended as the clubid query parameter.
		assertEquals("http://localhost:8089/pages/forgot_password.html?clubid=1", shadowOf(login).getNextStartedActivity().getStringExtra("url"));
		login.btnReg.performClick();
		assertEquals("http://localhost:8089/pages/registration.html?clubid=1", shadowOf(login).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void homeShowsTheFirstFourTabsAndMore() throws Exception {
		TabHost tabs = home().getTabHost();
		ShadowTabHost shadow = shadowOf(tabs);
		List<String> shown = new ArrayList<String>();
		// Tab tags are tab ids from the data; each spec's label and the target class of its intent
		// are read.
		for (String tag : Arrays.asList("3", "5", "12", "14", "More")) {
			shown.add(shadowOf(shadow.getSpecByTag(tag)).getIndicatorLabel() + " " + shadowOf(shadow.getSpecByTag(tag)).getContentAsIntent().getComponent().getShortClassName());
		}
		assertEquals(Arrays.asList("News .News", "Fixtures .FixtureHeadingList", "Ladders .LadderDivision", "Players .PlayerList", "More .More"), shown);
		// The seventeen remaining tabs go to More's list.
		assertEquals(17, Home.tabRemaining.size());
	}

	@Test
	public void moreListsTheRestAndOpensEachEntrysScreen() throws Exception {
		Intent moreTab = shadowOf(shadowOf(home().getTabHost()).getSpecByTag("More")).getContentAsIntent();
		More more = (More) start(More.class, "name", moreTab.getStringExtra("name"));
		assertEquals("More", text(more, R.id.txtScreenTitle));
		List<String> rows = rows(more, R.id.lst);
		assertEquals("About", rows.get(0));
		assertEquals("Twitter", rows.get(16));
		for (int i = 0; i < rows.size(); i++) {
			click(more, R.id.lst, i);
			Activity screen = next(more);
			assertNotNull(screen);
			tabBean tab = Home.tabRemaining.get(i);
			// Ids 21 and 22 open screens that do not carry the entry's name in "name", so only the
			// other entries are compared.
			if (tab.getId() != 21 && tab.getId() != 22) {
				assertEquals(tab.getName(), screen.getIntent().getStringExtra("name"));
			}
		}
	}
}
