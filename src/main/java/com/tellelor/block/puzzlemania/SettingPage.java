/*
 * Draws one plate labelled from ApplicationView.isSound and flips that flag when a touch is
 * released on it.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Settings page drawn over the options page while ApplicationView.isSettingPage is true. Its one
 * button shows the sound setting and switches it; the back key returns to the options page.
 */
public class SettingPage {
	static final float[] BUTTONS = { 0.40f };
	/**
	 * True from a press on the plate until the release, showing the pressed image.
	 */
	boolean isPressed = false;

	public void settingpageDraw(Canvas canvas) {
		Options.dim(canvas);
		Options.text(canvas, ApplicationView.ctx.getString(R.string.settings), 0.15f, 15);
		Options.button(canvas, BUTTONS[0],
				ApplicationView.ctx.getString(ApplicationView.isSound ? R.string.soundOn : R.string.soundOff), isPressed);
	}

	public boolean settingtouch(MotionEvent event) {
		boolean hit = Options.hit(event, BUTTONS) == 0;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isPressed = hit;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			isPressed = false;
			// The release position decides, so pressing the plate and sliding off before lifting
			// leaves the sound as it was.
			if (hit) {
				ApplicationView.isSound = !ApplicationView.isSound;
			}
		}
		return true;
	}
}
