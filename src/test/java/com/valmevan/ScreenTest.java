/*
 * Base class for the Robolectric screen tests. Before each test it starts ClubServer on port 8089
 * with the sample club file, and after each test it points KsopDAO.serviceUrl back at that
 * server's club path. The static helpers start activities with extras, follow the intent an
 * activity last started, wait while draining the main looper, find the alert that is showing, and
 * read list rows as joined text.
 */
package com.valmevan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import clubserver.ClubServer;

import com.utils.KsopDAO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs the app's screens against the club server stand-in on the sample data of stubs/data. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	@Before
	public void startServer() throws Exception {
		try {
			// The server stays up across tests in the same JVM, so a second bind on the port
			// throws BindException, which here only means it is already running.
			ClubServer.start(8089, new File("stubs/data/club.json"));
		} catch (BindException e) {
			// Already serving, for an earlier test.
		}
	}

	@After
	public void restoreService() {
		// Tests that point the service elsewhere rely on this to give the next test the normal
		// server.
		KsopDAO.serviceUrl = "http://localhost:8089/club/";
	}

	static <T extends Activity> T start(Class<T> screen, Object... extras) {
		Intent intent = new Intent();
		// Extras come in key, value pairs. Values that are neither Integer nor Boolean are cast to
		// String.
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i + 1] instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			} else if (extras[i + 1] instanceof Boolean) {
				intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
			} else {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			}
		}
		// setup runs create, start, postCreate, resume and visible, so the screen is live when it
		// is returned.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the screen that the activity asked for last, as the system would. */
	static Activity next(Activity activity) {
		// Each call consumes the pending intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the app's workers and the UI thread run until the condition holds. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// At most 400 rounds of 10 ms, about four seconds. Each round sleeps so that worker
		// threads can progress, then runs the tasks posted to the main thread. The final assert
		// fails the test if the condition never held.
		for (int i = 0; i < 400 && !condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	static void waitForFinish(final Activity screen) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
	}

	/** The alert that shows, once it shows; not a progress dialog. */
	static AlertDialog dialog() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				// ProgressDialog extends AlertDialog, so the loading spinner would otherwise count
				// as the alert.
				return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps the alert's OK. */
	static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the button's handler posted, such as finishing the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of each row of the list, once its adapter is set. */
	static List<String> rows(Activity activity, int id) throws Exception {
		final ListView list = (ListView) activity.findViewById(id);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		List<String> rows = new ArrayList<String>();
		// getView with no view to reuse builds each row fresh, so rows that are off screen are
		// read too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			// A separator goes only between two non-empty texts, so children "A", "" and "B" give
			// "A | B".
			texts.append(texts.length() > 0 && text.length() > 0 ? " | " : "").append(text);
		}
		return texts.toString();
	}

	static void click(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Taps the row once the list shows, and starts the screen that the tap asks for. */
	static Activity tap(Activity activity, int listId, int position) throws Exception {
		rows(activity, listId);
		click(activity, listId, position);
		return next(activity);
	}
}
