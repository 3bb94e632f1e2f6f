/*
 * Draws the exit question with Yes and No plates through Options' helpers and acts only when a
 * touch is released on one of them.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Exit page drawn over the home page while ApplicationView.isexitpage is true. Yes leaves the game
 * through AppActivity.exit, which saves progress first; No closes the page.
 */
public class QuitePage {
	// Tops of the Yes and No plates.
	static final float[] BUTTONS = { 0.40f, 0.60f };
	/**
	 * 0 for Yes, 1 for No, -1 for none held down.
	 */
	int pressed = -1;

	public void drawexitbutton(Canvas canvas) {
		Options.dim(canvas);
		Options.text(canvas, ApplicationView.ctx.getString(R.string.exitQuestion), 0.25f, 15);
		Options.button(canvas, BUTTONS[0], ApplicationView.ctx.getString(R.string.yes), pressed == 0);
		Options.button(canvas, BUTTONS[1], ApplicationView.ctx.getString(R.string.no), pressed == 1);
	}

	public boolean exitTouch(MotionEvent event) {
		int hit = Options.hit(event, BUTTONS);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = hit;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			pressed = -1;
			// Yes requires ApplicationView.ctx to be the AppActivity, since it is cast to call
			// exit.
			if (hit == 0) {
				((AppActivity) ApplicationView.ctx).exit();
			} else if (hit == 1) {
				ApplicationView.isexitpage = false;
			}
		}
		// Every event counts as handled, even off the plates.
		return true;
	}
}
