/*
 * Draws the level-complete screen over the game and handles taps on its home and next buttons.
 * onlevelcompleted paints a dimmed overlay, the completion title, the level and move counts and
 * two buttons, picking pressed or normal bitmaps from ApplicationView flags. onTouchDown sets one
 * of those flags when a touch lands on a button. onTouchUp clears it, saves state, and on a
 * release over a button updates the shared ApplicationView fields that change screen and level,
 * then shows an ad. The button rectangles are rebuilt from the display size and LoadImage.next on
 * each touch, so LoadImage bitmaps must be loaded first.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelCleared {
	public float blockW,blockH;
     /**
      * Hit rectangles for the two buttons, recreated on every touch down and touch up rather than
      * cached.
      */
     Rect next,home;
	Paint paint=new Paint();
	Paint pp=new Paint();
	Paint wspp=new Paint();
	RectF rectBack = new RectF();
	





	public  void onlevelcompleted(Canvas canvas) {
		blockW = ApplicationView.blockW;
		blockH = ApplicationView.blockH;
		paint.setColor(Color.BLACK);
		paint.setAlpha(200);
		// A black fill with alpha 200 of 255 covers the whole display, darkening the game
		// underneath while keeping it faintly visible.
		canvas.drawRect(new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH), paint);
		pp.setTextSize(ApplicationView.displayH/15);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeWidth(1);
        pp.setColor(Color.BLACK);
		wspp.setTextSize(ApplicationView.displayH/15);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);

		wspp.setTypeface(AppActivity.text);
        pp.setTypeface(AppActivity.text);
		wspp.setColor(Color.WHITE);

		// A title longer than 18 characters drops from a 15th to a 25th of the display height,
		// e.g. from 100 to 60 on a 1500-pixel-tall display, so long translations fit across the
		// screen.
		if(ApplicationView.ctx.getString(R.string.LevelComplted).length()>18){
			pp.setTextSize(ApplicationView.displayH/25);
			wspp.setTextSize(ApplicationView.displayH/25);
		}

        // Drawn with the black stroke paint and then the white fill paint at the same point to
        // give outlined text; x is half the display width minus half the text width, e.g. 540 -
        // 150 = 390 for 300-pixel text on a 1080-wide display.
        canvas.drawText(ApplicationView.ctx.getString(R.string.LevelComplted), (int) (ApplicationView.displayW * .5 - pp.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)) *.5), (float) (ApplicationView.displayH *.3), pp);

		canvas.drawText(ApplicationView.ctx.getString(R.string.LevelComplted), (int)(ApplicationView.displayW * .5 -  wspp.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)) *.5), (float)(ApplicationView.displayH *.3), wspp);
		// The level and moves lines use a 20th of the display height whatever size the title used.
		pp.setTextSize(ApplicationView.displayH/20);
		wspp.setTextSize(ApplicationView.displayH/20);


        canvas.drawText(ApplicationView.ctx.getString(R.string.Level) + ": " + ApplicationView.levelno, (int) (ApplicationView.displayW * .5 - pp.measureText(ApplicationView.ctx.getString(R.string.Level) + ": " + ApplicationView.levelno)*.5), (float) (ApplicationView.displayH * .42), pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.Level) + ": " + ApplicationView.levelno, (int) (ApplicationView.displayW * .5 - pp.measureText(ApplicationView.ctx.getString(R.string.Level) + ": " + ApplicationView.levelno)*.5), (float) (ApplicationView.displayH * .42), wspp);


            canvas.drawText(ApplicationView.ctx.getString(R.string.moves) + ": " + ApplicationView.moves, (int) (ApplicationView.displayW * .5 - pp.measureText(ApplicationView.ctx.getString(R.string.moves) + ": " + ApplicationView.moves)*.5), (float) (ApplicationView.displayH * .5), pp);
            canvas.drawText(ApplicationView.ctx.getString(R.string.moves) + ": " + ApplicationView.moves, (int) (ApplicationView.displayW * .5 - pp.measureText(ApplicationView.ctx.getString(R.string.moves) + ": " + ApplicationView.moves)*.5), (float) (ApplicationView.displayH * .5), wspp);

		// The home button's left edge is at 35% of the display width; the pressed bitmap is shown
		// while isMenuBtnPressed is set by onTouchDown.
		if (!ApplicationView.isMenuBtnPressed) {
			canvas.drawBitmap(LoadImage.home, ApplicationView.displayW * .35f, (float) (ApplicationView.displayH * .6), null);
		}
		else {
			canvas.drawBitmap(LoadImage.home1, ApplicationView.displayW * .35f, (float) (ApplicationView.displayH * .6), null);

		}

		if (!ApplicationView.isNextBtnPressed) {
			// The next button is placed so its right edge sits at 65% of the width, mirroring the
			// home button around the centre; its x uses next's width for both the normal and
			// pressed images.
			canvas.drawBitmap(LoadImage.next, ApplicationView.displayW * .65f-LoadImage.next.getWidth(), (float) (ApplicationView.displayH * .6), null);
		}
		else {
			canvas.drawBitmap(LoadImage.next1, ApplicationView.displayW * .65f-LoadImage.next.getWidth(), (float) (ApplicationView.displayH * .6), null);

		}

		
	}

	public void onTouchDown(int x_dn, int y_dn) {
		blockW = ApplicationView.blockW;
		blockH = ApplicationView.blockH;
		// Both rectangles use LoadImage.next's size, which matches home's because both are scaled
		// to a square 7% of the display width. On a 1080-wide display, next spans roughly x 627 to
		// 702 and home 378 to 453, both starting at 60% of the height.
		next = new Rect((int)(ApplicationView.displayW * .65-LoadImage.next.getWidth()), (int)(ApplicationView.displayH * .6), (int) (ApplicationView.displayW * .65), (int) (ApplicationView.displayH * .6+LoadImage.next.getHeight()));

		home = new Rect((int)(ApplicationView.displayW * .35), (int)(ApplicationView.displayH * .6), (int) (ApplicationView.displayW * .35+LoadImage.next.getWidth()), (int) (ApplicationView.displayH * .6+LoadImage.next.getHeight()));

			// Home is checked first, so only one flag is set per touch down.
			if(home.contains(x_dn,y_dn)) {
				ApplicationView.isMenuBtnPressed = true;
			} else if(next.contains(x_dn,y_dn)) {
				ApplicationView.isNextBtnPressed = true;
			}

	}

	public void onTouchUp(int x_up,int y_up) {

		next = new Rect((int)(ApplicationView.displayW * .65-LoadImage.next.getWidth()), (int)(ApplicationView.displayH * .6), (int) (ApplicationView.displayW * .65), (int) (ApplicationView.displayH * .6+LoadImage.next.getHeight()));

		home = new Rect((int)(ApplicationView.displayW * .35), (int)(ApplicationView.displayH * .6), (int) (ApplicationView.displayW * .35+LoadImage.next.getWidth()), (int) (ApplicationView.displayH * .6+LoadImage.next.getHeight()));

		// backmove is set before the checks and reset to false only when the release lands on a
		// button; a release elsewhere leaves it true.
		ApplicationView.backmove=true;

		// ApplicationView.ctx is cast to AppActivity, so this runs only while that context is an
		// AppActivity; state is saved on every release, before any level change below.
		AppActivity main = (AppActivity) ApplicationView.ctx;
		main.saveState();
		// Only one press flag is cleared per release; since onTouchDown sets at most one per
		// touch, this clears whichever was set.
		if (ApplicationView.isNextBtnPressed) {
				ApplicationView.isNextBtnPressed = false;
		}
		else if (ApplicationView.isMenuBtnPressed) {
				ApplicationView.isMenuBtnPressed = false;
		}


		// Releasing over home returns to the home page. gameLevel goes up by one only when the
		// level just played equals it, so replaying an earlier level leaves it unchanged.
		if(home.contains(x_up,y_up)) {
			ApplicationView.islevelCleared = false;
			if (ApplicationView.levelno == AppActivity.gameLevel) {
				AppActivity.gameLevel++;
			}
			ApplicationView.islevelCleared=false;
			ApplicationView.resetGameLevel = true;
			ApplicationView.isTouchEnable = true;
			ApplicationView.isPlayingMode = false;
			ApplicationView.ishomepage = true;
            ApplicationView.backmove=false;
			ApplicationView.total_score = 0;

			/*Ad*/
			try {AppActivity.showInterstitial();} catch (Exception e) {}

		} else if(next.contains(x_up,y_up)) {
			ApplicationView.islevelCleared=false;
			ApplicationView.goToNextLevel = true;
			ApplicationView.resetGameLevel = true;
			ApplicationView.backmove=false;
			ApplicationView.localScore=0;

			// Even level numbers show a rewarded ad and odd ones an interstitial, e.g. level 4
			// rewarded and level 5 interstitial; failures are ignored.
			if(ApplicationView.levelno%2==0){
				try {AppActivity.ShowRewardedAds();} catch (Exception e) {}
			}else{
				try {AppActivity.showInterstitial();} catch (Exception e) {}
			}
		}

	}
	
	
}
