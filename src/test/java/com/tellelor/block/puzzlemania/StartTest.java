/*
 * Launches the game, checks the home page and AppThread are up, samples two pixels to see a frame
 * was drawn, then closes and checks the activity and thread both end.
 */
package com.tellelor.block.puzzlemania;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnTheHomePageAndCloses() throws Exception {
		Host host = new Host();
		host.frames(30);
		assertTrue(ApplicationView.ishomepage);
		assertTrue(host.view.thread.isAlive());
		// Background in the corner, the Play button's plate in the middle.
		int background = host.screen.getPixel(2, 2);
		// A fresh ARGB bitmap holds 0 in every pixel, so a non-zero corner means something was
		// drawn there.
		assertNotEquals(0, background);
		assertNotEquals(background, host.screen.getPixel((int) ApplicationView.displayW / 2, (int) (ApplicationView.displayH * 0.39f)));
		host.close();
		assertTrue(host.activity.isDestroyed());
		host.view.thread.join(1000);
		assertFalse(host.view.thread.isAlive());
	}
}
