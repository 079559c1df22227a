/*
 * Calls More.startActivity and SubTeam.startActivity directly with each tab id, starts the
 * requested screen through ScreenTest.next and checks the extras it receives. It also follows
 * fixture headings and notifications from list to detail, and checks the empty-answer alert and
 * the shared header.
 */
package com.valmevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.utils.KsopDAO;

import org.junit.Test;

import java.util.Arrays;

/** Issue 7: the screens that More and SubTeam open, fixture headings and notifications. */
public class MoreScreensTest extends ScreenTest {

	/**
	 * The ids More is expected to route; 17 is left out because it starts nothing.
	 */
	static final int[] MORE_IDS = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 22 };

	@Test
	public void everyIdThatMoreHandlesOpensAScreen() {
		More more = start(More.class, "name", "More");
		for (boolean isTeam : new boolean[] { false, true }) {
			// IsTeam is written before each round, so every id is tried under both settings and
			// both isHeading values, four passes in all.
			PreferenceManager.getDefaultSharedPreferences(more).edit().putBoolean("IsTeam", isTeam).commit();
			for (boolean isHeading : new boolean[] { false, true }) {
				for (int id : MORE_IDS) {
					more.startActivity(id, "Tab " + id, id, "Detail", isHeading);
					Activity screen = next(more);
					// The screen's class name is the assertion message, so a failure shows which
					// screen got the wrong name.
					assertEquals(screen.getClass().getSimpleName(), "Tab " + id, screen.getIntent().getStringExtra("name"));
				}
			}
		}
		more.startActivity(17, "Tab 17", 17, "Detail", false);
		assertNull(shadowOf(more).getNextStartedActivity());
	}

	@Test
	public void everyIdThatSubTeamHandlesOpensAScreen() throws Exception {
		SubTeam subTeam = start(SubTeam.class, "id", 10, "name", "Tab");
		rows(subTeam, R.id.lst);
		for (int id = 1; id <= 16; id++) {
			// The third argument must arrive in every opened screen as its "id" extra.
			subTeam.startActivity(id, "Tab " + id, 11);
			Activity screen = next(subTeam);
			assertEquals(11, screen.getIntent().getIntExtra("id", 0));
		}
	}

	@Test
	public void aFixtureHeadingOpensItsFixtures() throws Exception {
		FixtureHeadingList headings = start(FixtureHeadingList.class, "name", "Fixtures");
		assertEquals(Arrays.asList("Seniors", "Juniors"), rows(headings, R.id.lst));
		// Tapping the second heading, Juniors, must list only that heading's fixture.
		FixtureList fixtures = (FixtureList) tap(headings, R.id.lst, 1);
		assertEquals("Fixtures", text(fixtures, R.id.txtScreenTitle));
		assertEquals(Arrays.asList("Junior draw | Juniors"), rows(fixtures, R.id.lst));
	}

	@Test
	public void aNotificationOpensItsDetail() throws Exception {
		ArchivNotification notifications = start(ArchivNotification.class, "name", "Notifications");
		assertEquals(Arrays.asList("Training is cancelled tonight. | Mar 03 2014", "Presentation night on Friday. | Feb 28 2014"), rows(notifications, R.id.lst));
		NotificationDetail detail = (NotificationDetail) tap(notifications, R.id.lst, 1);
		assertEquals("Notifications", text(detail, R.id.txtScreenTitle));
		// The notification's short date is reformatted into the long form with its weekday for the
		// detail title.
		assertEquals("Fri 28 February  2014", text(detail, R.id.txtNewsTitle));
		assertEquals("Presentation night on Friday.", text(detail, R.id.txtDesc));
	}

	@Test
	public void noNotificationsShowNoData() throws Exception {
		// Points the service at a path with no data; ScreenTest's restoreService puts the address
		// back after the test.
		KsopDAO.serviceUrl = "http://localhost:8089/nothing/";
		ArchivNotification notifications = start(ArchivNotification.class);
		assertEquals(notifications.getString(R.string.no_data), shadowOf(dialog()).getMessage());
	}

	@Test
	public void aPlainScreenShowsTheHeaderWithItsName() throws Exception {
		SignInTest.home();
		ContactUs contact = start(ContactUs.class, "name", "Contact Us");
		assertEquals("Contact Us", text(contact, R.id.txtScreenTitle));
		assertEquals("Riverside Club", text(contact, R.id.txtLogoText));
	}
}
