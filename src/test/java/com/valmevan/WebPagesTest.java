/*
 * Opens web pages and images from the screens that link to them: News, More, the grounds detail, a
 * news story and the team images. It then checks what each new screen shows and loads: its title,
 * the WebView's last URL, the map-app intent, and an image's title and description. Content that
 * arrives after a screen opens, such as the story's gallery and the images, is waited for before
 * it is checked.
 */
package com.valmevan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Issue 6: WebLinkPage, DetailImageActivity and ImageActivity, as their callers open them. */
public class WebPagesTest extends ScreenTest {

	/**
	 * Robolectric's shadow records the URL handed to the WebView without fetching it, so the check
	 * needs no network.
	 */
	static String loaded(WebLinkPage page) {
		return shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
	}

	@Test
	public void aLinkOpensUnderItsTitle() throws Exception {
		News news = start(News.class);
		WebLinkPage page = (WebLinkPage) tap(news, R.id.lst, 1);
		assertEquals("Club website", text(page, R.id.txtScreenTitle));
		assertEquals("http://localhost:8089/pages/club.html", loaded(page));
		// A plain link keeps the map-app button hidden; the grounds test below shows the button in
		// use.
		assertEquals(View.GONE, page.findViewById(R.id.btnMapApp).getVisibility());
	}

	@Test
	public void moresWebEntriesLoadTheClubsAddresses() throws Exception {
		// Runs before More is created, so whatever it sets up is in place for all four entries.
		SignInTest.home();
		More more = start(More.class, "name", "More");
		// Each pair is the id passed to startActivity and the fragment its page must load:
		// {"21","fb"} opens "Entry fb" at club.html#fb.
		String[][] entries = { { "21", "fb" }, { "22", "twt" }, { "6", "membership" }, { "7", "merchandise" } };
		for (String[] entry : entries) {
			more.startActivity(Integer.parseInt(entry[0]), "Entry " + entry[1], 0, "Web", false);
			WebLinkPage page = (WebLinkPage) next(more);
			assertEquals("Entry " + entry[1], text(page, R.id.txtScreenTitle));
			assertEquals("http://localhost:8089/pages/club.html#" + entry[1], loaded(page));
		}
	}

	@Test
	public void theMapButtonOpensTheGeoUri() throws Exception {
		GraoundsActivity grounds = start(GraoundsActivity.class);
		GroundsDetail detail = (GroundsDetail) tap(grounds, R.id.lst, 0);
		detail.btnMap.performClick();
		WebLinkPage page = (WebLinkPage) next(detail);
		assertEquals("River Oval", text(page, R.id.txtScreenTitle));
		// The directions link carries the ground's latitude and longitude as daddr; the page's map
		// button then sends the same point, labelled with the ground's name, as a geo URI.
		assertEquals("https://maps.google.com/?f=d&daddr=-37.81,144.96", loaded(page));
		page.findViewById(R.id.btnMapApp).performClick();
		Intent maps = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, maps.getAction());
		assertEquals("geo:0,0?q=-37.81,144.96(River Oval)", maps.getDataString());
	}

	@Test
	public void newsImagesOpenTheOriginalAndTheGalleryImage() throws Exception {
		// The News list is started and its rows are read before NewsDetail opens at pos 0, so the
		// story is checked only after the list has been read.
		rows(start(News.class), R.id.lst);
		NewsDetail news = start(NewsDetail.class, "pos", 0);
		news.mediumImage.performClick();
		DetailImageActivity original = (DetailImageActivity) next(news);
		assertEquals("Mar 01 2014", text(original, R.id.txtScreenTitle));
		assertEquals("http://localhost:8089/images/news1_large.png", original.getIntent().getStringExtra("url"));
		// The image is awaited here, and again in ImageActivity below, through ImagesTest's
		// helper.
		ImagesTest.waitForImage((ImageView) original.findViewById(R.id.img));

		final LinearLayout gallery = (LinearLayout) news.findViewById(R.id.gallery);
		// The gallery fills after the story opens, so both children must be there before the
		// second can be tapped.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return gallery.getChildCount() == 2;
			}
		});
		// The second gallery image opens ImageActivity with that image's own description, Crowd,
		// while the title stays the story's date.
		gallery.getChildAt(1).performClick();
		ImageActivity image = (ImageActivity) next(news);
		assertEquals("Mar 01 2014", text(image, R.id.txtScreenTitle));
		assertEquals("Crowd", text(image, R.id.txtDesc));
		ImagesTest.waitForImage((ImageView) image.findViewById(R.id.img));
	}

	@Test
	public void aTeamImageOpensWithItsTitleAndDescription() throws Exception {
		TeamImages images = start(TeamImages.class);
		ImageActivity image = (ImageActivity) tap(images, R.id.lst, 0);
		assertEquals("Grand final", text(image, R.id.txtScreenTitle));
		assertEquals("The 2013 team", text(image, R.id.txtDesc));
	}
}
