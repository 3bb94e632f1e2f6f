/*
 * Draws the home screen and turns touches on it into screen changes. homepagedraw paints a
 * background, an animation image rotated a few degrees further on each call, and three buttons,
 * each swapping to its pressed bitmap while its flag is set. homeTouch sets those flags on press,
 * clears them on release, then acts on the release point: starting play, opening a web address, or
 * showing options. The two methods share the pressed flags and the static screen switches in
 * ApplicationView and Options.
 */
package com.tellelor.block.puzzlemania;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class MainPage {

	/**
	 * Set by homeTouch on ACTION_DOWN and read by homepagedraw to pick the pressed bitmap; one
	 * press sets at most one of the three.
	 */
	boolean isPlayBtnPressed = false;
	boolean isMoreBtnPressed = false;
	boolean isOptionBtnPressed = false;

	Paint pp = new Paint();

	static Rect play;
	static Rect moreapp;
	static Rect option;

	Paint wspp = new Paint();

	int ne_x, ne_y;
	GameMatrix gMatrix = new GameMatrix();

	/**
	 * Rotation in degrees for the animation image, advanced by 4 on each draw call.
	 */
	int angle = 1;
	static boolean isAboutPage = false;

	/**
	 * Gates all of homeTouch; cleared when the options page opens, so later home touches are
	 * ignored until something sets it again.
	 */
	static boolean isHomeTouch = true;

	static boolean isHelpPage = false;

	static boolean isOptionPage = false;

	public void homepagedraw(Canvas canvas) {
		canvas.drawBitmap(LoadImage.levelpage, 0, 0, null);
		// The rotated copy is centred horizontally at 30% of the screen height using its own size,
		// which differs from the source at most angles because createBitmap enlarges the bounds to
		// fit the rotation.
		canvas.drawBitmap(getOrientedPhoto(LoadImage.anim, angle),
				ApplicationView.displayW * 0.5f - getOrientedPhoto(LoadImage.anim, angle).getWidth() * 0.5f,
				ApplicationView.displayH * 0.3f - getOrientedPhoto(LoadImage.anim, angle).getHeight() / 2, null);

		if (angle == 360) {
			angle = 0;
		} else {
			angle += 4;
		}
		if (!isPlayBtnPressed) {

			// The centred image swaps to its pressed variant while the play flag is set.
			canvas.drawBitmap(LoadImage.name, ApplicationView.displayW * 0.5f - LoadImage.name.getWidth() * 0.5f,
					ApplicationView.displayH * 0.5f - LoadImage.name.getHeight() * 0.5f, null);
		} else {

			canvas.drawBitmap(LoadImage.name1, ApplicationView.displayW * 0.5f - LoadImage.name1.getWidth() * 0.5f,
					ApplicationView.displayH * 0.5f - LoadImage.name1.getHeight() * 0.5f, null);
		}

		if (!isMoreBtnPressed) {
			canvas.drawBitmap(LoadImage.moreapps, (int) (ApplicationView.displayW * 0.05f),
					(int) (ApplicationView.displayH * 0.6), null);
		} else {
			canvas.drawBitmap(LoadImage.moreapps1, (int) (ApplicationView.displayW * 0.05),
					(int) (ApplicationView.displayH * 0.6), null);
		}

		if (!isOptionBtnPressed) {
			// Placed so its right edge sits at 95% of the width; the option hit rectangle below
			// uses the same x.
			canvas.drawBitmap(LoadImage.option, (int) (ApplicationView.displayW * 0.95 - LoadImage.option.getWidth()),
					(int) (ApplicationView.displayH * 0.6), null);
		} else {
			canvas.drawBitmap(LoadImage.option11,
					(int) (ApplicationView.displayW * 0.95 - LoadImage.option11.getWidth()),
					(int) (ApplicationView.displayH * 0.6), null);
		}

	}

	// Returns a copy of the bitmap rotated by the given number of degrees.
	public Bitmap getOrientedPhoto(Bitmap source, int orientation) {
		int width = source.getWidth();
		int height = source.getHeight();

		Matrix mtx = new Matrix();
		mtx.postRotate(orientation);
		return Bitmap.createBitmap(source, 0, 0, width, height, mtx, true);
	}

	public boolean homeTouch(MotionEvent event) {

		// Hit rectangles are rebuilt on every event from the current display size and bitmap
		// sizes; moreapp and option match where homepagedraw draws their unpressed bitmaps.
		play = new Rect((int) (ApplicationView.displayW - LoadImage.play1.getWidth()) / 2,
				(int) (ApplicationView.displayH * 0.37 ),
				(int) (ApplicationView.displayW - LoadImage.play1.getWidth()) / 2 + LoadImage.play1.getWidth(),
				(int) (ApplicationView.displayH * 0.37) + LoadImage.play1.getHeight() / 2);

		moreapp = new Rect((int) (ApplicationView.displayW * 0.05f), (int) (ApplicationView.displayH * 0.6),
				(int) (ApplicationView.displayW * 0.05f) + LoadImage.moreapps.getWidth(),
				(int) (ApplicationView.displayH * 0.6) + LoadImage.moreapps.getHeight());

		option = new Rect((int) (ApplicationView.displayW * 0.95 - LoadImage.option.getWidth()),
				(int) (ApplicationView.displayH * 0.6),
				(int) (ApplicationView.displayW * 0.95 - LoadImage.option.getWidth()) + LoadImage.option.getWidth(),
				(int) (ApplicationView.displayH * 0.6) + LoadImage.option.getHeight());

		if (isHomeTouch) {

			// Only the first matching button, checked in the order play, more, option, is marked
			// pressed.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				ne_x = (int) event.getX();
				ne_y = (int) event.getY();
				if (play.contains(ne_x, ne_y)) {
					isPlayBtnPressed = true;
				} else if (moreapp.contains(ne_x, ne_y)) {
					isMoreBtnPressed = true;
				}  else if (option.contains(ne_x, ne_y)) {
					isOptionBtnPressed = true;
				}
			}
			// The pressed image is cleared wherever the finger lifts, and the button's action
			// depends only on the release point.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				ne_x = (int) event.getX();
				ne_y = (int) event.getY();
				if (isPlayBtnPressed) {
					isPlayBtnPressed = false;
					
				} else if (isMoreBtnPressed) {
					isMoreBtnPressed = false;
				}  else if (isOptionBtnPressed) {
					isOptionBtnPressed = false;
				}
				// For example, pressing play, sliding onto the option button and lifting clears
				// the play flag and opens the options page.
				if (play.contains(ne_x, ne_y)) {
					ApplicationView.ishomepage = false;
					ApplicationView.resetGameLevel = true;
					ApplicationView.isPlayingMode = true;

					ApplicationView.isPageLevel = true;
				}
				else if (moreapp.contains(ne_x, ne_y)) {
					Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Data.defaultUrl));
					ApplicationView.ctx.startActivity(in);
					

				}  else if (option.contains(ne_x, ne_y)) {
					// Touch handling passes to Options, and clearing isHomeTouch makes this method
					// skip all later events.
					ApplicationView.isOptionPage = true;
					Options.isOptionTouch = true;
					isHomeTouch = false;

				}

			}

		}
		// Returns true whether or not any button was hit.
		return true;
	}

}
