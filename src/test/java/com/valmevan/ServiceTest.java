package com.valmevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.utils.KsopDAO;

import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** Issue 3: each list screen shows the records that the stand-in holds for it. */
public class ServiceTest extends ScreenTest {

	@Test
	public void newsIsSelectedBySubTeam() throws Exception {
		assertEquals(Arrays.asList("Season opens | Mar 01 2014", "Club website | Feb 20 2014"), rows(start(News.class, "name", "News"), R.id.lst));
		assertEquals(Arrays.asList("Under 18 training | Mar 02 2014"), rows(start(News.class, "id", 11), R.id.lst));
	}

	@Test
	public void fixturesShowTheirTeamsAndDate() throws Exception {
		assertEquals(Arrays.asList("Riverside v/s Hillcrest | Wed 05 March  2014", "Junior draw | Juniors"), rows(start(FixtureList.class), R.id.lst));
		FixtureList fixtures = start(FixtureList.class, "name", "Fixtures");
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
		final LadderScreen table = (LadderScreen) tap(divisions, R.id.lst, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return table.tblDetail.getChildCount() == 3;
			}
		});
		assertEquals("Riverside | 3 | 2 | 1 | 8 | 120", texts(table.tblDetail.getChildAt(1)));
		assertEquals(Arrays.asList("Division 2 ladder | Riverside Reserves"), rows(start(LadderScreen.class, "type", "Division 2"), R.id.lstList));
	}

	@Test
	public void membershipAndItsDetail() throws Exception {
		Membership membership = start(Membership.class, "name", "Membership");
		assertEquals(Arrays.asList("Senior member", "Junior member"), rows(membership, R.id.lst));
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
		assertEquals("Smithy", text(profile, R.id.txtNick_Name));
		assertEquals(View.VISIBLE, profile.imgSponser.getVisibility());
	}

	@Test
	public void teamsThenSubTeamsThenTheTeam() throws Exception {
		TeamList teams = start(TeamList.class, "name", "Teams", "tabid", 10);
		assertEquals(Arrays.asList("Seniors"), rows(teams, R.id.lst));
		SubTeam subTeams = (SubTeam) tap(teams, R.id.lst, 0);
		assertEquals(Arrays.asList("Under 18", "Under 16"), rows(subTeams, R.id.lst));
		final TeamScreen team = (TeamScreen) tap(subTeams, R.id.lst, 0);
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
		assertEquals("Date: Mar 05 2014", text(tap(teams, R.id.lst, 0), R.id.txtMatchDate));
	}

	@Test
	public void teamImages() throws Exception {
		assertEquals(Arrays.asList("The 2013 team | Grand final"), rows(start(TeamImages.class, "name", "Images"), R.id.lst));
	}

	@Test
	public void aTeamThatIsNoneShowsNoDataAndClosesOnOk() throws Exception {
		TeamScreen team = start(TeamScreen.class, "type", "SubTeam", "id", 99);
		AlertDialog dialog = dialog();
		assertEquals(team.getString(R.string.no_data), shadowOf(dialog).getMessage());
		ok(dialog);
		assertTrue(team.isFinishing());
	}

	@Test
	public void aRequestThatCantBeAnsweredLeavesTheEmptyAnswerPath() throws Exception {
		KsopDAO.serviceUrl = "http://localhost:8089/nothing/";
		start(News.class);
		AlertDialog dialog = dialog();
		assertEquals("No News Available!", shadowOf(dialog).getMessage());
		dialog.dismiss();
		FixtureList fixtures = start(FixtureList.class);
		assertEquals(fixtures.getString(R.string.no_data), shadowOf(dialog()).getMessage());
	}
}
