/*
 * Resets the game's static page flags, launches the activity, fires the surface callbacks and
 * draws a first frame, so each test starts on a drawn home page. Each step sends its events and
 * then calls onDraw itself, since moves play out over drawn frames; steps return this to chain.
 * Taps are aimed from displayW, displayH and bitmap sizes, where the game draws its controls.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Plays the device's part for the game under Robolectric: launches AppActivity, gives its game
 * view a surface (the holder callbacks start AppThread), draws the frames that Robolectric's
 * surface cannot take into a bitmap, and sends touches and keys.
 */
class Host {
	final ActivityController<AppActivity> controller;
	final AppActivity activity;
	final ApplicationView view;
	final ShadowSurfaceView.FakeSurfaceHolder holder;
	/**
	 * Sized from displayW and displayH after launch, so pixels read by tests line up with the
	 * game's coordinates.
	 */
	final Bitmap screen;
	final Canvas canvas;

	Host() {
		// Static fields outlive an activity: start each launch on the home page.
		ApplicationView.isPageLevel = ApplicationView.isPlayingMode = ApplicationView.isOptionPage = false;
		ApplicationView.isSettingPage = ApplicationView.isexitpage = ApplicationView.isBackButtonPress = false;
		ApplicationView.islevelCleared = ApplicationView.backmove = false;
		ApplicationView.isTouchEnable = MainPage.isHomeTouch = true;
		Options.isHelpPage = Options.isAboutPage = false;
		AppLevelPage.flag = 0;
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The game view must be the content frame's first child's first child.
		view = (ApplicationView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		screen = Bitmap.createBitmap((int) ApplicationView.displayW, (int) ApplicationView.displayH, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
		holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
		// surfaceChanged reports the bitmap's size, so the view sees the same dimensions the tests
		// draw at.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, screen.getWidth(), screen.getHeight());
		}
		frames(1);
	}

	// Draws n frames, as AppThread does on a device.
	Host frames(int n) {
		for (int i = 0; i < n; i++) {
			// Each call is one game tick, so a move that takes many frames needs that many calls,
			// as swipe's 45 shows.
			view.onDraw(canvas);
		}
		return this;
	}

	Host touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		return this;
	}

	Host tap(float x, float y) {
		return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y).frames(2);
	}

	Host back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return frames(1);
	}

	// Taps the menubar plate whose top is at top * displayH.
	Host plate(float top) {
		// Aims at the plate centre, the box Options.rect makes: with a 720-pixel height and a
		// 100-pixel plate, the Help plate at 0.40 is tapped at y = 288 + 50 = 338.
		return tap(ApplicationView.displayW / 2, ApplicationView.displayH * top + LoadImage.menubar.getHeight() / 2);
	}

	static int[][] board() {
		int[][] codes = new int[ApplicationView.row][ApplicationView.col];
		for (int i = 0; i < ApplicationView.row; i++) {
			for (int j = 0; j < ApplicationView.col; j++) {
				codes[i][j] = ApplicationView.block[i][j].index;
			}
		}
		return codes;
	}

	static float cellX(int j) {
		// Column centre: with leftgap 40 and blockW 60, column 3 is at 40 + 180 + 30 = 250.
		return ApplicationView.leftgap + j * ApplicationView.blockW + ApplicationView.blockW / 2;
	}

	static float cellY(int i) {
		return ApplicationView.topgap + i * ApplicationView.blockH + ApplicationView.blockH / 2;
	}

	// Swipes the piece in cell (i, j) one cell left (-1) or right (1), and lets the move finish.
	Host swipe(int i, int j, int dir) {
		// The release is 20 pixels sideways and 3 down, so the drag reads as horizontal; 45 frames
		// let the move, and any fall, finish.
		return touch(MotionEvent.ACTION_DOWN, cellX(j), cellY(i)).touch(MotionEvent.ACTION_UP, cellX(j) + 20 * dir, cellY(i) + 3).frames(45);
	}

	// The centre of cell k (0 to 14) on the level page, after it has been drawn.
	static float[] levelCell(int k) {
		float width = LoadImage.level.getWidth(), height = LoadImage.level.getHeight();
		// Five cells a row, each a width plus a gap of one width, so a row spans 9 widths centred
		// across; rows step by height + width. Cell 7 is row 1, column 2, 4 widths in.
		float left = (ApplicationView.displayW - width * 9) / 2 + 2 * width * (k % 5);
		float top = (int) ((ApplicationView.displayH - width * 5) / 2) + (height + width) * (k / 5);
		return new float[] { left + width / 2, top + height / 2 };
	}

	// Level 1: the red piece at (7, 3) walks right onto its target at (7, 9).
	Host clearLevelOne() {
		for (int j = 3; j < 9; j++) {
			swipe(7, j, 1);
		}
		return this;
	}

	Host play() {
		return tap(ApplicationView.displayW / 2, ApplicationView.displayH * 0.39f);
	}

	Host arrow(boolean right) {
		float x = right ? ApplicationView.displayW * 0.99f - LoadImage.right.getWidth() / 2 : ApplicationView.displayW * 0.01f + LoadImage.right.getWidth() / 2;
		return tap(x, ApplicationView.displayH / 2);
	}

	// Opens level n from the home page: Play, the arrows to its page, then its cell.
	Host level(int n) {
		AppActivity.gameLevel = Math.max(AppActivity.gameLevel, n);
		play();
		// Fifteen levels per page, so level 36 is on page 35 / 15 = 2 and cell 35 % 15 = 5, the
		// first of row 1.
		while (AppLevelPage.flag != (n - 1) / 15) {
			arrow(true);
		}
		float[] cell = levelCell((n - 1) % 15);
		return tap(cell[0], cell[1]).frames(3);
	}

	// Ends the surface (stopping AppThread) and closes the activity.
	void close() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		// Progress reached before this teardown is restored by the next launch, as ScreensTest
		// checks.
		controller.pause().stop().destroy();
	}
}
