/*
 * The app's start here, where Android's host is Robolectric: starts the club server stand-in on the
 * sample data in stubs/data, launches the launcher activity as the system would, prints what its
 * screen shows and draws it to target/start.png. The README's start command runs it; it is not one
 * of the tests.
 */
package clubserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ClubServer.start(8089, new File("stubs/data/club.json"));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valmevan");
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

		System.out.println("The app shows " + screen.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());

		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Drawn to " + png.getAbsolutePath());
	}

	private static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			if (text.getText().length() > 0) {
				System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText());
			} else if (text.getHint() != null) {
				System.out.println("  " + view.getClass().getSimpleName() + ": [" + text.getHint() + "]");
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
