/*
 * Each pass locks the canvas, paints it while holding the holder's monitor, posts it and sleeps,
 * until running turns false.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop that ApplicationView.surfaceCreated starts and surfaceDestroyed stops: while
 * running, it has the view draw one frame into the holder's canvas about 30 times a second. A
 * null canvas (no surface yet) draws nothing.
 */
public class AppThread extends Thread {
	/**
	 * Drawing time adds to this sleep, so frames come a little under 1000 / 33 ≈ 30 a second.
	 */
	static final long FRAME_MS = 33;
	SurfaceHolder holder;
	ApplicationView view;
	/**
	 * Volatile, so a false set by another thread stops the loop at its next check.
	 */
	volatile boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder holder, ApplicationView view) {
		this.holder = holder;
		this.view = view;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				synchronized (holder) {
					view.onDraw(canvas);
				}
				holder.unlockCanvasAndPost(canvas);
			}
			try {
				sleep(FRAME_MS);
			} catch (InterruptedException e) {
			}
		}
	}
}
