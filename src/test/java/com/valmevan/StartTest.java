/*
 * Checks that the package's launch intent opens Login, and that Login shows its title and the
 * Forgot Password button text from its resources.
 */
package com.valmevan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 2: the app starts at its launcher, Login, with its resources. */
public class StartTest extends ScreenTest {

	@Test
	public void theLauncherIsLogin() {
		// The package manager resolves this from the manifest's launcher entry, as a home screen
		// would.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valmevan");
		assertEquals(Login.class.getName(), launch.getComponent().getClassName());
		Login login = start(Login.class);
		assertEquals("Login", text(login, R.id.txtScreenTitle));
		assertEquals("Forgot Password", login.btnForgotton.getText().toString());
	}
}
