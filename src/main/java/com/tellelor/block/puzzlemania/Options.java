/*
 * Draws the options page or a help or about text page, and turns released touches on the four
 * plates into page flags or a rating link. The static helpers lay out every overlay page: a plate
 * is the menubar bitmap centred across the screen with its top at a fraction of the height, and
 * drawing and hit testing share that one rectangle.
 */
package com.tellelor.block.puzzlemania;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

/**
 * Options page drawn over the home page, with Settings, Help, About and Rate buttons. Help and
 * About show a page of text in place of the buttons; the back key (AppActivity.onKeyDown) leaves
 * them. Touches reach the buttons only while isOptionTouch is true. The static helpers also draw
 * the settings and exit pages.
 */
public class Options {
	/**
	 * isHelpPage and isAboutPage choose the text page; optionTouch ignores every touch while
	 * isOptionTouch is false.
	 */
	public static boolean isAboutPage = false, isHelpPage = false, isOptionTouch = false;
	// Tops of the Settings, Help, About and Rate plates, as fractions of the screen height.
	static final float[] BUTTONS = { 0.22f, 0.40f, 0.58f, 0.76f };
	/**
	 * LABELS[i] names the plate at BUTTONS[i], and optionTouch acts on indices 0 to 3 in this
	 * order, so the two arrays must change together.
	 */
	static final int[] LABELS = { R.string.settings, R.string.help, R.string.about, R.string.rate };
	static Paint strokePaint = new Paint(), fillPaint = new Paint(), paint = new Paint();
	int pressed = -1;

	public void drawOptionPage(Canvas canvas) {
		dim(canvas);
		if (isHelpPage || isAboutPage) {
			text(canvas, ApplicationView.ctx.getString(isHelpPage ? R.string.help : R.string.about), 0.15f, 15);
			String[] lines = ApplicationView.ctx.getString(isHelpPage ? R.string.helpText : R.string.aboutText).split("\n");
			// Rows are 0.09 of the height apart from 0.3, so the fourth line (i = 3) has its
			// baseline at 0.57 of the height.
			for (int i = 0; i < lines.length; i++) {
				text(canvas, lines[i], 0.3f + i * 0.09f, 22);
			}
		} else {
			text(canvas, ApplicationView.ctx.getString(R.string.options), 0.15f, 15);
			for (int i = 0; i < BUTTONS.length; i++) {
				button(canvas, BUTTONS[i], ApplicationView.ctx.getString(LABELS[i]), i == pressed);
			}
		}
	}

	public boolean optionTouch(MotionEvent event) {
		if (isOptionTouch) {
			// A press only highlights its button; the release runs the button it lands on.
			int hit = hit(event, BUTTONS);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				pressed = hit;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				pressed = -1;
				// Settings, Help and About clear isOptionTouch so later touches miss the plates
				// hidden under their page; Rate leaves it set, as the options page stays up.
				if (hit == 0) {
					ApplicationView.isSettingPage = true;
					isOptionTouch = false;
				} else if (hit == 1) {
					isHelpPage = true;
					isOptionTouch = false;
				} else if (hit == 2) {
					isAboutPage = true;
					isOptionTouch = false;
				} else if (hit == 3) {
					ApplicationView.ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.RateUrl)));
				}
			}
		}
		return true;
	}

	// Darkens what lies under a page, as the pause overlay does.
	static void dim(Canvas canvas) {
		paint.setColor(Color.BLACK);
		paint.setAlpha(200);
		canvas.drawRect(0, 0, ApplicationView.displayW, ApplicationView.displayH, paint);
	}

	// Outlined white text centred across the screen: baseline at top * displayH, size displayH / size.
	static void text(Canvas canvas, String s, float top, int size) {
		// A smaller size argument means larger text: on a 720-pixel-high screen, 15 gives 48-pixel
		// titles and 22 gives about 32.7-pixel labels.
		strokePaint.setTextSize(ApplicationView.displayH / size);
		strokePaint.setAntiAlias(true);
		strokePaint.setTypeface(AppActivity.text);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(1);
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		// The fill copies every stroke setting, then changes only style and colour, so both passes
		// share size, typeface and measurements.
		fillPaint.set(strokePaint);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		float x = ApplicationView.displayW * 0.5f - fillPaint.measureText(s) * 0.5f;
		canvas.drawText(s, x, ApplicationView.displayH * top, strokePaint);
		canvas.drawText(s, x, ApplicationView.displayH * top, fillPaint);
	}

	// A menubar plate (menubar1 while pressed) centred across the screen, with its label.
	static void button(Canvas canvas, float top, String label, boolean pressed) {
		Rect r = rect(top);
		canvas.drawBitmap(pressed ? LoadImage.menubar1 : LoadImage.menubar, r.left, r.top, null);
		text(canvas, label, top + 0.09f, 22);
	}

	static Rect rect(float top) {
		int left = (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2);
		int y = (int) (ApplicationView.displayH * top);
		return new Rect(left, y, left + LoadImage.menubar.getWidth(), y + LoadImage.menubar.getHeight());
	}

	// The index of the plate (given by its top) under the touch, or -1.
	static int hit(MotionEvent event, float[] tops) {
		// The first plate containing the point wins; Rect.contains counts the left and top edges
		// but not the right and bottom ones.
		for (int i = 0; i < tops.length; i++) {
			if (rect(tops[i]).contains((int) event.getX(), (int) event.getY())) {
				return i;
			}
		}
		return -1;
	}
}
