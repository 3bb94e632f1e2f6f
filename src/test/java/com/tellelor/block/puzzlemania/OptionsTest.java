/*
 * Drives the options, help, settings and exit pages with real plate taps and back presses,
 * checking that back unwinds one page at a time and that Yes on the exit page saves progress
 * before ending the process with status 0.
 */
package com.tellelor.block.puzzlemania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends GameCase {
	void openOptions() {
		host.tap(ApplicationView.displayW * 0.95f - LoadImage.option.getWidth() / 2, ApplicationView.displayH * 0.6f + LoadImage.option.getHeight() / 2);
		assertTrue(ApplicationView.isOptionPage);
		// Home touches go off while options show, so home buttons under the overlay do not react.
		assertFalse(MainPage.isHomeTouch);
	}

	@Test
	public void helpSettingsAndRateOpenFromOptionsAndBackLeavesThem() {
		openOptions();
		host.plate(Options.BUTTONS[1]);
		assertTrue(Options.isHelpPage);
		host.back();
		assertFalse(Options.isHelpPage);
		assertTrue(ApplicationView.isOptionPage);

		host.plate(Options.BUTTONS[0]);
		assertTrue(ApplicationView.isSettingPage);
		// Compared with the value before the tap, since isSound is static and carries over between
		// tests.
		boolean sound = ApplicationView.isSound;
		host.plate(SettingPage.BUTTONS[0]);
		assertEquals(!sound, ApplicationView.isSound);
		host.back();
		assertFalse(ApplicationView.isSettingPage);
		assertTrue(ApplicationView.isOptionPage);

		host.plate(Options.BUTTONS[3]);
		// Robolectric records the intent instead of starting anything; this pops it.
		Intent rate = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Data.RateUrl, rate.getDataString());

		host.back();
		assertFalse(ApplicationView.isOptionPage);
		assertTrue(ApplicationView.ishomepage);
		assertTrue(MainPage.isHomeTouch);
	}

	@Test
	public void optionButtonsIgnoreTouchesWhileHelpShows() {
		openOptions();
		host.plate(Options.BUTTONS[1]);
		// Help covers the plates, so taps where Settings and Rate are drawn must do nothing.
		host.plate(Options.BUTTONS[0]);
		host.plate(Options.BUTTONS[3]);
		assertTrue(Options.isHelpPage);
		assertFalse(ApplicationView.isSettingPage);
		assertNull(shadowOf(host.activity).getNextStartedActivity());
	}

	@Test
	public void theExitPageClosesOnNoAndSavesAndExitsOnYes() {
		host.back();
		assertTrue(ApplicationView.isexitpage);
		host.plate(QuitePage.BUTTONS[1]);
		assertFalse(ApplicationView.isexitpage);
		assertTrue(ApplicationView.ishomepage);

		AppActivity.gameLevel = 7;
		ApplicationView.levelno = 1;
		host.back();
		int[] status = { -1 };
		SecurityManager saved = System.getSecurityManager();
		// System.exit would end the test JVM, so this manager turns it into a SecurityException
		// and records the code; checkPermission allows everything else, and finally restores the
		// old manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit trapped");
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			host.plate(QuitePage.BUTTONS[0]);
		} finally {
			System.setSecurityManager(saved);
		}
		// Status 0 came from the trapped exit, and the saved preference shows progress was written
		// first.
		assertEquals(0, status[0]);
		assertEquals("7", host.activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
	}
}
