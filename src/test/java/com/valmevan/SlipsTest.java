/*
 * Checks the player search and the team-mode route out of More. On PlayerList, typed text must
 * narrow the rows to names starting with it, in any letter case. Text typed after create() alone
 * must show no rows, and once the list arrives it must show all three rows. With IsTeam set,
 * More's entries 11 and 13 must lead through TeamList and SubTeam to a screen titled as the entry
 * was.
 */
package com.valmevan;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** Issue 9: the player search and the heading of a team mode's Results and Statistics. */
public class SlipsTest extends ScreenTest {

	@Test
	public void theSearchKeepsNamesThatStartWithTheQueryWhateverTheCase() throws Exception {
		PlayerList players = start(PlayerList.class);
		// Read once with no query set, so each search below starts from the list as first shown.
		rows(players, R.id.lst);
		for (String query : new String[] { "jo", "Jo", "JO" }) {
			players.search.setText(query);
			// The query is the assertion's message, so a failure names the spelling that broke;
			// all three spellings must leave John Smith alone.
			assertEquals(query, Arrays.asList("John Smith"), rows(players, R.id.lst));
		}
		players.search.setText("");
		// Emptying the field must bring all three rows back, so the filter is undone rather than
		// kept.
		assertEquals(3, rows(players, R.id.lst).size());
	}

	@Test
	public void aSearchBeforeTheFirstListLoadsFindsNothingYet() throws Exception {
		PlayerList.playerList = null;
		ActivityController<PlayerList> controller = Robolectric.buildActivity(PlayerList.class).create();
		final PlayerList players = controller.get();
		// Only create() has run when the query is typed; start() and resume() come after the
		// zero-row check.
		players.search.setText("jo");
		assertEquals(0, rows(players, R.id.lst).size());
		controller.start().resume();
		// Three rows, not John Smith alone, means the query typed before loading does not filter
		// the list once it arrives.
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return rows(players, R.id.lst).size() == 3;
			}
		});
	}

	@Test
	public void teamModesResultsAndStatisticsReachTheSubTeamsScreenWithTheTabsName() throws Exception {
		More more = start(More.class, "name", "More");
		// The preference is committed before the loop, so both entries take the team route to
		// TeamList.
		PreferenceManager.getDefaultSharedPreferences(more).edit().putBoolean("IsTeam", true).commit();
		for (int id : new int[] { 11, 13 }) {
			more.startActivity(id, "Tab " + id, id, "Detail", false);
			TeamList teams = (TeamList) next(more);
			SubTeam subTeam = (SubTeam) tap(teams, R.id.lst, 0);
			// The screen reached from SubTeam's first row must carry the title given to
			// startActivity, such as "Tab 11" for id 11.
			assertEquals("Tab " + id, text(tap(subTeam, R.id.lst, 0), R.id.txtScreenTitle));
		}
	}
}
