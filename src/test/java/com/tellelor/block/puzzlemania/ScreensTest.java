/*
 * Walks the screens around play: home's links, the level page's locks and arrows, the pause
 * overlay, the cleared-level buttons with their ads, and progress kept over a new launch. Reached
 * and locked cells are told apart by comparing pixels of the drawn screen.
 */
package com.tellelor.block.puzzlemania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends GameCase {
	// The colour the level page drew at the left part of cell k.
	int cellColour(int k) {
		float[] cell = Host.levelCell(k);
		// Samples 0.35 of a level tile's width left of its centre; equal colours mean both cells
		// are reached or both locked.
		return host.screen.getPixel((int) (cell[0] - LoadImage.level.getWidth() * 0.35f), (int) cell[1]);
	}

	@Test
	public void homeOpensMoreAppsAndTheLevelPage() {
		// Centre of the more-apps bitmap, whose left edge is at 5% of the width and top at 60% of
		// the height.
		host.tap(ApplicationView.displayW * 0.05f + LoadImage.moreapps.getWidth() / 2, ApplicationView.displayH * 0.6f + LoadImage.moreapps.getHeight() / 2);
		Intent more = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Data.defaultUrl, more.getDataString());
		assertTrue(ApplicationView.ishomepage);
		host.play();
		assertFalse(ApplicationView.ishomepage);
		assertTrue(ApplicationView.isPageLevel);
	}

	@Test
	public void theLevelPageOpensReachedLevelsPagesAndWraps() {
		// Levels 1 to 3 reached: cells 0 to 2 open and cell 3 locked, hence equal colours for 0
		// and 2 and different for 2 and 3.
		AppActivity.gameLevel = 3;
		host.play();
		assertEquals(cellColour(0), cellColour(2));
		assertNotEquals(cellColour(2), cellColour(3));
		float[] locked = Host.levelCell(3);
		host.tap(locked[0], locked[1]);
		assertTrue(ApplicationView.isPageLevel);

		// Arrows wrap over four pages, 60 levels at 15 a page: left from page 0 gives 3, right
		// from 3 gives 0.
		host.arrow(false);
		assertEquals(3, AppLevelPage.flag);
		host.arrow(true);
		assertEquals(0, AppLevelPage.flag);
		host.arrow(true).arrow(true);
		assertEquals(2, AppLevelPage.flag);
		host.arrow(false).arrow(false);

		float[] open = Host.levelCell(2);
		host.tap(open[0], open[1]).frames(1);
		assertFalse(ApplicationView.isPageLevel);
		assertTrue(ApplicationView.isPlayingMode);
		assertEquals(3, ApplicationView.levelno);
		assertEquals(0, ApplicationView.block[5][2].index);
	}

	@Test
	public void backOnTheLevelPageGoesHome() {
		host.play().back();
		assertFalse(ApplicationView.isPageLevel);
		assertTrue(ApplicationView.ishomepage);
		assertTrue(MainPage.isHomeTouch);
	}

	@Test
	public void pauseStopsPlayAndContinueLevelAndHomeLeaveIt() {
		// Level 3: the red piece on the ledge at (5, 2) lies clear of the pause overlay's buttons.
		host.level(3).swipe(5, 2, 1);
		int[][] board = Host.board();
		host.back();
		assertTrue(ApplicationView.isBackButtonPress);
		assertFalse(ApplicationView.isUpdate);
		host.swipe(5, 3, 1);
		assertArrayEquals(board, Host.board());
		host.plate(0.25f);
		host.frames(45);
		assertFalse(ApplicationView.isBackButtonPress);
		assertArrayEquals(board, Host.board());
		assertEquals(1, ApplicationView.moves);

		// Pausing and resuming the activity raises the pause overlay again by itself.
		host.controller.pause().resume();
		assertTrue(ApplicationView.isBackButtonPress);
		host.plate(0.45f);
		assertTrue(ApplicationView.isPageLevel);
		assertFalse(ApplicationView.isPlayingMode);

		// Back goes home from the level page, level(1) opens level 1 and back pauses it; then the
		// plate at 0.65 goes home.
		host.back().level(1).back();
		host.plate(0.65f);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isBackButtonPress);
	}

	@Test
	public void nextAfterAClearedLevelShowsAnAdAndOpensTheNextLevel() {
		host.level(1).clearLevelOne();
		InterstitialAd interstitial = AppActivity.mInterstitialAd;
		// Next is centred on its bitmap, right edge at 65% of the width, top at 60%; the second
		// clear taps the same point.
		float nextX = ApplicationView.displayW * 0.65f - LoadImage.next.getWidth() / 2;
		float buttonY = ApplicationView.displayH * 0.6f + LoadImage.next.getHeight() / 2;
		host.tap(nextX, buttonY).frames(1);
		// After odd levels the interstitial shows; closing it swaps in a fresh one.
		assertNotSame(interstitial, AppActivity.mInterstitialAd);
		assertEquals(2, ApplicationView.levelno);
		assertEquals(2, AppActivity.gameLevel);
		assertFalse(ApplicationView.islevelCleared);
		// Clearing level 1 raised gameLevel to 2, and Next loaded level 2 at once, its piece of
		// code 2 at (7, 10).
		assertEquals(2, ApplicationView.block[7][10].index);

		List<String> calls = new ArrayList<>();
		// A dynamic proxy records each callback name and forwards it to the activity, which must
		// implement RewardedVideoAdListener for invoke to work.
		AppActivity.mAd.setRewardedVideoAdListener((RewardedVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { RewardedVideoAdListener.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return method.invoke(host.activity, args);
				}));
		for (int j = 10; j > 3; j--) {
			host.swipe(7, j, -1);
		}
		assertTrue(ApplicationView.islevelCleared);
		host.tap(nextX, buttonY).frames(1);
		// After even levels the rewarded video shows, and closing it loads the next one.
		assertEquals(List.of("onRewardedVideoAdOpened", "onRewardedVideoAdClosed", "onRewardedVideoAdLoaded"), calls);
		assertEquals(3, ApplicationView.levelno);
		assertTrue(ApplicationView.isPlayingMode);

		host.back();
		host.plate(0.45f);
		// With level 3 reached after two clears, cell 2 is open and cell 3 still locked.
		assertNotEquals(cellColour(2), cellColour(3));
		assertEquals(cellColour(0), cellColour(2));
	}

	@Test
	public void homeAfterAClearedLevelOpensTheNextOnTheLevelPage() {
		host.level(1).clearLevelOne();
		host.tap(ApplicationView.displayW * 0.35f + LoadImage.home.getWidth() / 2, ApplicationView.displayH * 0.6f + LoadImage.home.getHeight() / 2);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
		assertEquals(2, AppActivity.gameLevel);
	}

	@Test
	public void theLevelReachedIsRestoredByANewLaunch() {
		AppActivity.gameLevel = 5;
		ApplicationView.levelno = 1;
		host.close();
		// Zeroed so the 5 checked below can only come from the new launch's restore.
		AppActivity.gameLevel = 0;
		host = new Host();
		assertEquals(5, AppActivity.gameLevel);
		host.play();
		// Cells 0 to 4 open and cell 5 locked: the level page uses the restored level.
		assertEquals(cellColour(0), cellColour(4));
		assertNotEquals(cellColour(4), cellColour(5));
	}
}
