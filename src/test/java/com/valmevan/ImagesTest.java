/*
 * Checks that pictures from the local club server reach list rows, detail screens and the shared
 * header, and that a failed fetch reports null. It also checks that Login's buttons dim while
 * pressed. Every wait goes through ScreenTest.waitFor, which sleeps and then drains the main
 * looper so that the loader's background work can post its result.
 */
package com.valmevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.utils.ImageLoader;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Issue 4: the images that the stand-in serves, the club's header, and the buttons' touch. */
public class ImagesTest extends ScreenTest {

	/**
	 * Done once the view holds any drawable; waitFor fails the test if none arrives within its 400
	 * tries.
	 */
	static void waitForImage(final ImageView image) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return image.getDrawable() != null;
			}
		});
	}

	/** Waits for the row's image, which each redraw asks for again. */
	static void waitForRowImage(Activity screen, final int imageId) throws Exception {
		rows(screen, R.id.lst);
		final ListView list = (ListView) screen.findViewById(R.id.lst);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Builds row 0 anew on each try, with no view to reuse, so the check sees the
				// image once the loader has it.
				return ((ImageView) list.getAdapter().getView(0, null, list).findViewById(imageId)).getDrawable() != null;
			}
		});
	}

	@Test
	public void listsShowTheirRowsImages() throws Exception {
		waitForRowImage(start(News.class), R.id.imgIcon);
		waitForRowImage(start(MerchandiseList.class), R.id.imgIcon);
		waitForRowImage(start(PlayerList.class), R.id.img);
		waitForRowImage(start(TeamImages.class), R.id.imgIcon);
	}

	@Test
	public void aRecycledRowShowsNoImageOfTheRowBefore() throws Exception {
		News newsScreen = start(News.class);
		waitForRowImage(newsScreen, R.id.imgIcon);
		ListView news = (ListView) newsScreen.findViewById(R.id.lst);
		// Row 0's view is handed back as the reused view for row 1, so the adapter must reset what
		// row 0 left. For News, the second row ends with its icon hidden, not showing row 0's
		// image.
		View row = news.getAdapter().getView(1, news.getAdapter().getView(0, null, news), news);
		assertEquals(View.GONE, row.findViewById(R.id.imgIcon).getVisibility());
		PlayerList playerScreen = start(PlayerList.class);
		waitForRowImage(playerScreen, R.id.img);
		ListView players = (ListView) playerScreen.findViewById(R.id.lst);
		// The same holds for players: row 2 reuses row 0's view and must come out with no
		// drawable.
		row = players.getAdapter().getView(2, players.getAdapter().getView(0, null, players), players);
		assertNull(((ImageView) row.findViewById(R.id.img)).getDrawable());
	}

	@Test
	public void detailScreensShowTheirImages() throws Exception {
		rows(start(News.class), R.id.lst);
		// The detail reads its record by position from the list loaded just above, which is why
		// rows is called first.
		NewsDetail news = start(NewsDetail.class, "pos", 0);
		waitForImage(news.mediumImage);
		final LinearLayout gallery = (LinearLayout) news.findViewById(R.id.gallery);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The gallery is expected to get two children from the sample data; the image
				// checked is the second child of the second one.
				return gallery.getChildCount() == 2;
			}
		});
		waitForImage((ImageView) ((LinearLayout) gallery.getChildAt(1)).getChildAt(1));

		rows(start(MerchandiseList.class), R.id.lst);
		waitForImage(start(Merchandise.class, "pos", 0).imgIcon);

		rows(start(PlayerList.class), R.id.lst);
		PlayerDetails player = start(PlayerDetails.class, "pos", 0);
		waitForImage(player.icon);
		waitForImage(player.imgSponser);
	}

	@Test
	public void anImageThatCantBeHadGivesNull() throws Exception {
		// Seeded with a non-null bitmap so that only the listener's call can make it null.
		final Bitmap[] loaded = { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) };
		// loadImage returns null at once, and the listener must later be called with null for the
		// missing file.
		assertNull(new ImageLoader().loadImage("http://localhost:8089/images/none.png", new ImageLoader.ImageLoadedListener() {
			public void imageLoaded(Bitmap imageBitmap) {
				loaded[0] = imageBitmap;
			}
		}));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return loaded[0] == null;
			}
		});
	}

	@Test
	public void eachHeaderShowsTheClubsLogoAndText() throws Exception {
		// Home is started and left to finish loading first, because the header text asserted below
		// depends on it.
		SignInTest.home();
		News news = start(News.class, "name", "News");
		assertEquals("Riverside Club", text(news, R.id.txtLogoText));
		waitForImage((ImageView) news.findViewById(R.id.imgClubLogo));
	}

	@Test
	public void loginsButtonsLookPressedWhileTouchedAndStillWork() {
		Login login = start(Login.class);
		long now = SystemClock.uptimeMillis();
		login.btnLogin.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// While pressed, the button is drawn at half alpha. After ACTION_UP and idling it is back
		// to full alpha, and the click has still run, setting the username error.
		assertEquals(0.5f, login.btnLogin.getAlpha(), 0);
		login.btnLogin.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1f, login.btnLogin.getAlpha(), 0);
		assertEquals("Please Enter Username", login.editUser.getError());

		login.btnReg.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// A cancelled touch must also restore full alpha.
		login.btnReg.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 5, 5, 0));
		assertEquals(1f, login.btnReg.getAlpha(), 0);
	}
}
