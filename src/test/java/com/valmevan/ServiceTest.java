/*
 * Checks, against the sample club data, that each list screen shows its records and that tapping a
 * row opens a detail reading the same record by position. It also covers how screens behave when
 * the service has nothing, when a reload comes back empty, when the list's static data is gone,
 * under a German default locale, and when a screen is paused or destroyed during a load. Rows are
 * compared in the form ScreenTest.texts gives them, joined with " | ".
 */
package com.valmevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.utils.KsopDAO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Issue 3: each list screen shows the records that the stand-in holds for it. */
public class ServiceTest extends ScreenTest {

	@Test
	public void newsIsSelectedBySubTeam() throws Exception {
		// Without an id the club-wide news shows; id 11 narrows it to one sub-team's news.
		assertEquals(Arrays.asList("Season opens | Mar 01 2014", "Club website | Feb 20 2014"), rows(start(News.class, "name", "News"), R.id.lst));
		assertEquals(Arrays.asList("Under 18 training | Mar 02 2014"), rows(start(News.class, "id", 11), R.id.lst));
	}

	@Test
	public void fixturesShowTheirTeamsAndDate() throws Exception {
		assertEquals(Arrays.asList("Riverside v/s Hillcrest | Wed 05 March  2014", "Junior draw | Juniors"), rows(start(FixtureList.class), R.id.lst));
		FixtureList fixtures = start(FixtureList.class, "name", "Fixtures");
		// The detail's heading is the list's "name" extra, passed on when the row is tapped.
		Fixtures fixture = (Fixtures) tap(fixtures, R.id.lst, 0);
		assertEquals("Fixtures", text(fixture, R.id.txtScreenTitle));
		assertEquals("River Oval", text(fixture, R.id.txtVenue));
	}

	@Test
	public void groundsAndTheirDetail() throws Exception {
		GraoundsActivity grounds = start(GraoundsActivity.class, "name", "Grounds");
		assertEquals(Arrays.asList("Hillcrest", "Lake Park"), rows(grounds, R.id.lst));
		GroundsDetail detail = (GroundsDetail) tap(grounds, R.id.lst, 0);
		assertEquals("River Oval", text(detail, R.id.txtScreenTitle));
		assertEquals("Melway Reference: 2F C4", text(detail, R.id.txtMelVareRef));
	}

	@Test
	public void ladderIsSelectedByDivision() throws Exception {
		LadderDivision divisions = start(LadderDivision.class, "name", "Ladders");
		assertEquals(Arrays.asList("Division 1", "Division 2"), rows(divisions, R.id.lst));
		// The table is filled after the load, so its three rows are waited for before index 1 is
		// read.
		final LadderScreen table = (LadderScreen) tap(divisions, R.id.lst, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return table.tblDetail.getChildCount() == 3;
			}
		});
		// The cells of a table row are joined in column order.
		assertEquals("Riverside | 3 | 2 | 1 | 8 | 120", texts(table.tblDetail.getChildAt(1)));
		// Started directly with a "type" extra, LadderScreen lists that division in lstList
		// instead.
		assertEquals(Arrays.asList("Division 2 ladder | Riverside Reserves"), rows(start(LadderScreen.class, "type", "Division 2"), R.id.lstList));
	}

	@Test
	public void membershipAndItsDetail() throws Exception {
		Membership membership = start(Membership.class, "name", "Membership");
		assertEquals(Arrays.asList("Senior member", "Junior member"), rows(membership, R.id.lst));
		// The second membership's detail puts its cost in the title view.
		assertEquals("Cost : $60", text(tap(membership, R.id.lst, 1), R.id.txtNewsTitle));
	}

	@Test
	public void merchandiseAndItsDetail() throws Exception {
		MerchandiseList list = start(MerchandiseList.class, "name", "Merchandise");
		assertEquals(Arrays.asList("Price: $45 | Club shirt", "Price: $20 | Club cap"), rows(list, R.id.lst));
		assertEquals("Type: Cap", text(tap(list, R.id.lst, 1), R.id.txtType));
	}

	@Test
	public void playersAndTheirProfile() throws Exception {
		PlayerList players = start(PlayerList.class, "name", "Players");
		assertEquals(Arrays.asList("John Smith", "Jack Brown", "Mary Jones"), rows(players, R.id.lst));
		PlayerDetails profile = (PlayerDetails) tap(players, R.id.lst, 0);
		// The profile shows the nickname, and the sponsor image is made visible for this player.
		assertEquals("Smithy", text(profile, R.id.txtNick_Name));
		assertEquals(View.VISIBLE, profile.imgSponser.getVisibility());
	}

	@Test
	public void teamsThenSubTeamsThenTheTeam() throws Exception {
		// With tabid 10 the list holds a single team.
		TeamList teams = start(TeamList.class, "name", "Teams", "tabid", 10);
		assertEquals(Arrays.asList("Seniors"), rows(teams, R.id.lst));
		SubTeam subTeams = (SubTeam) tap(teams, R.id.lst, 0);
		assertEquals(Arrays.asList("Under 18", "Under 16"), rows(subTeams, R.id.lst));
		final TeamScreen team = (TeamScreen) tap(subTeams, R.id.lst, 0);
		// The team screen sets its title only after its load, so the title is polled for.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(team, R.id.txtScreenTitle).equals("Under 18");
			}
		});
		assertEquals("Opposition: Lakeside U18", text(team, R.id.txtOpposionTeam));
	}

	@Test
	public void teamTabListsEveryTeamWithItsMatch() throws Exception {
		TeamListActivity teams = start(TeamListActivity.class, "name", "Teams");
		assertEquals(Arrays.asList("Seniors", "Under 18", "Under 16"), rows(teams, R.id.lst));
		// Tapping the first team opens a screen showing its match date.
		assertEquals("Date: Mar 05 2014", text(tap(teams, R.id.lst, 0), R.id.txtMatchDate));
	}

	@Test
	public void teamImages() throws Exception {
		assertEquals(Arrays.asList("The 2013 team | Grand final"), rows(start(TeamImages.class, "name", "Images"), R.id.lst));
	}

	@Test
	public void aTeamThatIsNoneShowsNoDataAndClosesOnOk() throws Exception {
		// Id 99 matches no sub-team, so the load ends in the no_data alert, and OK closes the
		// screen.
		TeamScreen team = start(TeamScreen.class, "type", "SubTeam", "id", 99);
		AlertDialog dialog = dialog();
		assertEquals(team.getString(R.string.no_data), shadowOf(dialog).getMessage());
		ok(dialog);
		assertTrue(team.isFinishing());
	}

	@Test
	public void aRequestThatCantBeAnsweredLeavesTheEmptyAnswerPath() throws Exception {
		// Points the service at a path with no records. News has its own message, while
		// FixtureList uses the shared no_data text.
		KsopDAO.serviceUrl = "http://localhost:8089/nothing/";
		start(News.class);
		AlertDialog dialog = dialog();
		assertEquals("No News Available!", shadowOf(dialog).getMessage());
		// Dismissed so that the next dialog() call waits for FixtureList's alert instead of
		// finding this one.
		dialog.dismiss();
		FixtureList fixtures = start(FixtureList.class);
		assertEquals(fixtures.getString(R.string.no_data), shadowOf(dialog()).getMessage());
	}

	@Test
	public void aReloadThatComesBackEmptyKeepsTheRowsAndWhatTheyOpen() throws Exception {
		ActivityController<FixtureList> fixtures = Robolectric.buildActivity(FixtureList.class).setup();
		ActivityController<News> news = Robolectric.buildActivity(News.class).setup();
		rows(fixtures.get(), R.id.lst);
		rows(news.get(), R.id.lst);
		KsopDAO.serviceUrl = "http://localhost:8089/nothing/";
		for (ActivityController<?> screen : Arrays.asList(fixtures, news)) {
			// Pausing and resuming reloads. The empty answer must not replace the rows already
			// loaded, so the taps below still open the first records.
			screen.pause().resume();
			dialog().dismiss();
		}
		assertEquals("River Oval", text(tap(fixtures.get(), R.id.lst, 0), R.id.txtVenue));
		assertEquals("Season opens", text(tap(news.get(), R.id.lst, 0), R.id.txtNewsTitle));
	}

	@Test
	public void aDetailThatTheSystemRestoresWithoutItsListClosesBackToIt() {
		// Null static lists are what a detail sees when the system rebuilds it without its list.
		// Each detail must then finish instead of reading a record.
		News.news = null;
		FixtureList.fixtures = null;
		GraoundsActivity.graounds = null;
		TeamListActivity.teamList = null;
		PlayerList.playerList = null;
		MerchandiseList.merchandise = null;
		Membership.membership = null;
		ArchivNotification.notification = null;
		FixtureHeadingList.fixturesHeading = null;
		assertTrue(start(NewsDetail.class, "pos", 1).isFinishing());
		assertTrue(start(Fixtures.class, "pos", 0).isFinishing());
		assertTrue(start(GroundsDetail.class, "pos", 0).isFinishing());
		assertTrue(start(TeamScreen.class, "type", "Team", "pos", 0).isFinishing());
		assertTrue(start(PlayerDetails.class, "pos", 0).isFinishing());
		assertTrue(start(Merchandise.class, "pos", 0).isFinishing());
		assertTrue(start(MembershipDetail.class, "pos", 0).isFinishing());
		assertTrue(start(NotificationDetail.class, "pos", 0).isFinishing());
		// FixtureList with isHeading depends on the heading list's data, so it too finishes after
		// create alone.
		assertTrue(Robolectric.buildActivity(FixtureList.class, new Intent().putExtra("isHeading", true)).create().get().isFinishing());
	}

	@Test
	public void englishDatesShowUnderAnyLanguage() throws Exception {
		Locale before = Locale.getDefault();
		// Dates are parsed as English and shown in the default locale. Under Germany the row must
		// match that same formatting rather than fail to parse.
		Locale.setDefault(Locale.GERMANY);
		try {
			SimpleDateFormat english = new SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH);
			// No locale is given, so this formats in German, as the screen is expected to.
			SimpleDateFormat shown = new SimpleDateFormat("EEE dd MMMMM  yyyy");
			assertEquals("Riverside v/s Hillcrest | " + shown.format(english.parse("Mar 05 2014")), rows(start(FixtureList.class), R.id.lst).get(0));
			NotificationDetail detail = (NotificationDetail) tap(start(ArchivNotification.class), R.id.lst, 0);
			assertEquals(shown.format(english.parse("Mar 03 2014")), text(detail, R.id.txtNewsTitle));
		} finally {
			// The default locale is process-wide, so it is put back even when an assertion fails.
			Locale.setDefault(before);
		}
	}

	/**
	 * Screens whose load, with its loading dialog, runs again when they are resumed.
	 */
	static final List<Class<? extends Activity>> RELOADING = Arrays.asList(News.class, FixtureList.class, GraoundsActivity.class,
			LadderDivision.class, LadderScreen.class, Membership.class, MerchandiseList.class, PlayerList.class, TeamImages.class,
			TeamList.class, TeamListActivity.class);

	/** Each screen's load waits on a server that answers nothing, until the test closes it. */
	@Test
	public void aScreenLeftAndResumedWhileLoadingClosesEachLoadingDialog() throws Exception {
		// A listening socket that never replies keeps every load pending; port 0 picks a free
		// port.
		ServerSocket silent = new ServerSocket(0);
		KsopDAO.serviceUrl = "http://localhost:" + silent.getLocalPort() + "/club/";
		final List<Dialog> loading = new ArrayList<Dialog>();
		for (Class<? extends Activity> screen : RELOADING) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			// The latest dialog after setup belongs to the first load, and the one after pause and
			// resume belongs to the second.
			loading.add(ShadowDialog.getLatestDialog());
			controller.pause().resume();
			loading.add(ShadowDialog.getLatestDialog());
		}
		// Closing the socket makes each pending request fail, and that failure must dismiss both
		// dialogs of every screen.
		silent.close();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Dialog dialog : loading) {
					if (dialog.isShowing()) {
						return false;
					}
				}
				return true;
			}
		});
	}

	@Test
	public void aScreenClosedWhileLoadingLeavesNoDialog() throws Exception {
		ServerSocket silent = new ServerSocket(0);
		KsopDAO.serviceUrl = "http://localhost:" + silent.getLocalPort() + "/club/";
		Dialog loading = null;
		for (Class<? extends Activity> screen : RELOADING) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			loading = ShadowDialog.getLatestDialog();
			// Destroying the screen during its load must dismiss its dialog at once.
			controller.pause().stop().destroy();
			assertFalse(screen.getSimpleName(), loading.isShowing());
		}
		silent.close();
		// Gives about half a second of posted work after the requests fail. No destroyed screen
		// may show a new dialog, so the latest dialog must still be the last screen's.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertSame(loading, ShadowDialog.getLatestDialog());
	}
}
