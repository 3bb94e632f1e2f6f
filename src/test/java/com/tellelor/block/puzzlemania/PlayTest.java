/*
 * Plays real levels through Host's swipes and taps and reads the board as index codes, with
 * positions given as (row, column).
 */
package com.tellelor.block.puzzlemania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameCase {
	@Test
	public void clearsLevelOneFromTheLevelPage() {
		host.level(1);
		assertTrue(ApplicationView.isPlayingMode);
		assertEquals(1, ApplicationView.levelno);
		host.clearLevelOne();
		assertTrue(ApplicationView.islevelCleared);
		assertEquals(6, ApplicationView.moves);
		assertEquals(10, ApplicationView.block[7][9].index);
	}

	@Test
	public void everyLevelLoadsAtRestWithEnoughPieces() {
		host.level(1);
		// One launch loads all 60 levels: levelno and resetGameLevel are set, and the next frame
		// performs the reload.
		for (int n = 1; n <= 60; n++) {
			ApplicationView.levelno = n;
			ApplicationView.resetGameLevel = true;
			host.frames(1);
			int[][] loaded = Host.board();
			int[] targets = new int[6], pieces = new int[6];
			for (int i = 0; i < ApplicationView.row; i++) {
				for (int j = 0; j < ApplicationView.col; j++) {
					int code = host.view.gameMatrix.tempMatrix[i][j], index = loaded[i][j];
					// Target codes 1, 3 and 5 are counted per colour, and each target cell must
					// load as index 11.
					if (code == 1 || code == 3 || code == 5) {
						targets[code]++;
						assertEquals(11, index);
					}
					// Piece indices map by index % 20 + 1 onto the target codes: 22 gives 2 + 1 =
					// 3, 4 gives 5.
					if (index == 0 || index == 2 || index == 4 || index == 20 || index == 22 || index == 24) {
						pieces[index % 20 + 1]++;
					}
					if (i == 0 || j == 0 || i == ApplicationView.row - 1 || j == ApplicationView.col - 1) {
						assertEquals("level " + n + " wall", 10, index);
					}
				}
			}
			assertEquals(targets[1] + targets[3] + targets[5], ApplicationView.totalcounter);
			assertTrue("level " + n, ApplicationView.totalcounter > 0);
			// Each colour needs at least as many pieces as targets, so every target can take a
			// piece of its colour.
			for (int colour = 1; colour <= 5; colour += 2) {
				assertTrue("level " + n + " colour " + colour, pieces[colour] >= targets[colour]);
			}
			host.frames(5);
			assertArrayEquals("level " + n + " at rest", loaded, Host.board());
		}
	}

	@Test
	public void aPieceWalkingOffALedgeFallsToTheFloor() {
		// Level 3: the red piece walks off the ledge at (5, 4) and lands at (7, 5).
		host.level(3);
		host.swipe(5, 2, 1).swipe(5, 3, 1).swipe(5, 4, 1);
		assertEquals(11, ApplicationView.block[5][5].index);
		assertEquals(0, ApplicationView.block[7][5].index);
		assertEquals(7, host.view.select_i);
	}

	@Test
	public void theSinglePieceDropsIntoAPitAndCarriesOthersAcross() {
		// Level 36: the single piece fills the pit at (7, 3); the red piece crosses on it to (6, 10).
		host.level(36);
		host.swipe(6, 2, 1);
		assertEquals(8, ApplicationView.block[7][3].index);
		// Nine swipes walk the red piece along row 6 from column 1 to 10, over the filled pit.
		for (int j = 1; j < 10; j++) {
			host.swipe(6, j, 1);
		}
		assertTrue(ApplicationView.islevelCleared);
	}

	@Test
	public void theSinglePieceAtTheLeftEdgeStaysPlayable() {
		// Level 36 with its single piece put in column 0: a left swipe there must not stop play.
		host.level(36);
		// The level is edited in place: code 8 into (6, 0), and (6, 1) set to 11, the code a piece
		// leaves behind.
		ApplicationView.block[6][0].index = 8;
		ApplicationView.block[6][1].index = 11;
		// The left swipe has no column -1 to go to; the right swipe after it must still move the
		// piece to column 1.
		host.swipe(6, 0, -1).swipe(6, 0, 1);
		assertEquals(8, ApplicationView.block[6][1].index);
	}

	@Test
	public void piecesLeavingTwoStacksGiveBackThePiecesUnderThem() {
		// Level 1 rebuilt: two pieces on walls step left onto the pieces at (7, 2) and (7, 6), then
		// leave them, the last stacked first.
		host.level(1);
		// The game's live array, so writes change the running level directly.
		Block[][] block = ApplicationView.block;
		block[7][3].index = block[7][7].index = 10;
		block[7][2].index = block[7][6].index = 2;
		block[6][3].index = block[6][7].index = 4;
		host.swipe(6, 3, -1).swipe(6, 7, -1).swipe(7, 6, -1).swipe(7, 2, -1);
		assertEquals(2, block[7][2].index);
		assertEquals(2, block[7][6].index);
		assertTrue(host.view.vact.isEmpty());
	}

	@Test
	public void aPieceRunningIntoADormantBlockWakesIt() {
		// Level 31: the yellow piece at (7, 2) runs into the dormant red block at (7, 4).
		host.level(31);
		host.swipe(7, 2, 1).swipe(7, 3, 1);
		assertEquals(11, ApplicationView.block[7][3].index);
		assertEquals(0, ApplicationView.block[7][4].index);
	}

	@Test
	public void aPortalSendsThePieceToItsExit() {
		// Level 46: the red piece walks into the entrance at (7, 4) and comes out at (3, 7).
		host.level(46);
		host.swipe(7, 2, 1).swipe(7, 3, 1);
		assertEquals(11, ApplicationView.block[7][4].index);
		assertEquals(0, ApplicationView.block[3][7].index);
		assertEquals(3, host.view.select_i);
		assertEquals(7, host.view.select_j);
	}

	@Test
	public void theStoneButtonTurnsTheChosenPieceToStone() {
		// Level 16: the yellow piece drops into the pit at (7, 3), then becomes a stone there.
		host.level(16);
		host.swipe(6, 2, 1);
		assertEquals(2, ApplicationView.block[7][3].index);
		host.tap(Host.cellX(3), Host.cellY(7));
		// The stone button's centre: half the left gap in from the right edge, and half its height
		// below 7 * blockH.
		host.tap(ApplicationView.displayW - ApplicationView.leftgap / 2, ApplicationView.blockH * 7 + LoadImage.stone.getHeight() / 2);
		assertEquals(10, ApplicationView.block[7][3].index);
		assertEquals(1, ApplicationView.moves);
	}

	@Test
	public void theRetryButtonBringsTheBoardBack() {
		host.level(1);
		int[][] fresh = Host.board();
		host.swipe(7, 3, 1);
		assertEquals(1, ApplicationView.moves);
		// Retry shares the pause bitmap's box: right edge at 97% of the width, top at 1% of the
		// height.
		host.tap(ApplicationView.displayW * 0.97f - LoadImage.pause.getWidth() / 2, ApplicationView.displayH * 0.01f + LoadImage.pause.getHeight() / 2);
		assertArrayEquals(fresh, Host.board());
		assertEquals(0, ApplicationView.moves);
	}
}
