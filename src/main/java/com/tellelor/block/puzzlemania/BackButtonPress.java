/*
 * Draws and handles the pause overlay. The screen is dimmed, then three menu bars are drawn at
 * 25%, 45% and 65% of the display height for Continue, Level and Home, each label stroked and then
 * filled. backtouch rebuilds the bar rectangles on every event. ACTION_DOWN marks the bar under
 * the finger so that it is drawn with the pressed bitmap. ACTION_UP clears that mark and, if the
 * finger lifts inside a bar, changes ApplicationView's static flags: Continue clears the pause,
 * while Level and Home end the level and go to the level-select page or the home page.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class BackButtonPress {
	Paint strokePaint=new Paint();
	Paint fillPaint=new Paint();
	Paint paint=new Paint();
	/**
	 * Pressed-state flags; the else-if chain on ACTION_DOWN sets at most one of them per press.
	 */
	boolean isHomeBtnPressed=false,isResumeBtnPressed=false,isLevelBtnPressed=false;
	/**
	 * Static and rebuilt on each backtouch call, so they are null until the first touch reaches
	 * the overlay.
	 */
	static Rect resume,level,home;
	int px=0,py=0;

	public void drawbutton(Canvas can){
		paint.setColor(Color.BLACK
				);
		// Black at alpha 200 out of 255 darkens the game frame behind the menu while leaving it
		// visible.
		paint.setAlpha(200);
		can.drawRect(new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH), paint);
		if (!isResumeBtnPressed){
			can.drawBitmap(LoadImage.menubar, (int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2), (int)( ApplicationView.displayH*0.25),null);
		}
		else{
			// The pressed bitmap is placed using menubar's width, so it lines up with the normal
			// bar only if both bitmaps are the same width.
			can.drawBitmap(LoadImage.menubar1, (int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2), (int)(ApplicationView.displayH*0.25),null);
		}
		if (!isLevelBtnPressed){
			can.drawBitmap(LoadImage.menubar, (int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2), (int)( ApplicationView.displayH*0.45),null);
		}
		else{
			can.drawBitmap(LoadImage.menubar1, (int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2), (int)(ApplicationView.displayH*0.45),null);
		}
		if (!isHomeBtnPressed){
			can.drawBitmap(LoadImage.menubar, (int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2), (int)(ApplicationView.displayH*0.65),null);
		}
		else{
			can.drawBitmap(LoadImage.menubar1, (int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2), (int)(ApplicationView.displayH*0.65),null);
		}
		this.backtdraw(can);
	}
	private void backtdraw(Canvas canvas){
		/* For Pause Page Action Button*/
		strokePaint.setTextSize(ApplicationView.displayH / 15);
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(1);
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor)); 
		fillPaint.setTextSize(ApplicationView.displayH / 15);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white)); 
		/*For Font Setting*/
		fillPaint.setTypeface(AppActivity.text);
		strokePaint.setTypeface(AppActivity.text);

		//Heading
		canvas.drawText(ApplicationView.ctx.getString(R.string.pause), 
				(float) ( (ApplicationView.displayW * 0.5f) - (strokePaint.measureText (ApplicationView.ctx.getString(R.string.pause)) * 0.5)),
				(float) (ApplicationView.displayH * 0.19), strokePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.pause), 
				(float) ( (ApplicationView.displayW * 0.5f) - (fillPaint.measureText (ApplicationView.ctx.getString(R.string.pause)) * 0.5)),
				(float) (ApplicationView.displayH * 0.19), fillPaint);
		// The size is reset after the heading so the three labels are drawn smaller.
		fillPaint.setTextSize(ApplicationView.displayH / 22);
		strokePaint.setTextSize(ApplicationView.displayH / 22);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white)); 
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		/*Resume*/
		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue), 
				(float) ( (ApplicationView.displayW * 0.5f) - (strokePaint.measureText (ApplicationView.ctx.getString(R.string.contInue)) * 0.5)),
				(float) (ApplicationView.displayH * 0.34), strokePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue), 
				(float) ( (ApplicationView.displayW * 0.5f) - (fillPaint.measureText (ApplicationView.ctx.getString(R.string.contInue)) * 0.5)),
				(float) (ApplicationView.displayH * 0.34), fillPaint);
		/*Level*/
		canvas.drawText(ApplicationView.ctx.getString(R.string.Level), 
				(float) ( (ApplicationView.displayW * 0.5f) - (strokePaint.measureText (ApplicationView.ctx.getString(R.string.Level)) * 0.5)),
				(float) (ApplicationView.displayH * 0.54), strokePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.Level), 
				(float) ( (ApplicationView.displayW * 0.5f) - (fillPaint.measureText (ApplicationView.ctx.getString(R.string.Level)) * 0.5)),
				(float) (ApplicationView.displayH * 0.54), fillPaint);
		/*Home*/
		canvas.drawText(ApplicationView.ctx.getString(R.string.home), 
				(float) ( (ApplicationView.displayW * 0.5) - (strokePaint.measureText (ApplicationView.ctx.getString(R.string.home)) * 0.5)),
				(float) (ApplicationView.displayH * 0.74), strokePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.home), 
				(float) ( (ApplicationView.displayW * 0.5) - (fillPaint.measureText (ApplicationView.ctx.getString(R.string.home)) * 0.5)),
				(float) (ApplicationView.displayH * 0.74), fillPaint);

	}
	public boolean backtouch(MotionEvent event){
		// Rebuilt from the current display and bitmap sizes, at the same spots drawbutton uses.
		resume=new Rect((int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2),(int)( ApplicationView.displayH*0.25), 
				(int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2)+LoadImage.menubar.getWidth(), (int)(ApplicationView.displayH*0.25)+LoadImage.menubar.getHeight());
		level=new Rect((int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2),(int)( ApplicationView.displayH*0.45), 
				(int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2)+LoadImage.menubar.getWidth(), (int)(ApplicationView.displayH*0.45)+LoadImage.menubar.getHeight());
		home=new Rect((int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2),(int)( ApplicationView.displayH*0.65), 
				(int)(ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()/2)+LoadImage.menubar.getWidth(), (int)(ApplicationView.displayH*0.65)+LoadImage.menubar.getHeight());
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			px=(int)event.getX();
			py=(int)event.getY();
			// Hits are checked in the order Continue, Home, Level, and only the first match sets a
			// pressed flag.
			if(resume.contains(px, py)){
				isResumeBtnPressed=true;
			}
			else if(home.contains(px, py)){
				isHomeBtnPressed=true;
			}
			else if(level.contains(px, py)){
				isLevelBtnPressed=true;
			}
		}
		// ACTION_UP is ignored while ApplicationView.backmove is true.
		if (ApplicationView.backmove==false && event.getAction() == MotionEvent.ACTION_UP) {
			px=(int)event.getX();
			py=(int)event.getY();
			// The pressed mark is cleared wherever the finger lifts, and the action below depends
			// only on where it lifts, not on which bar was pressed.
			if(isHomeBtnPressed){
				isHomeBtnPressed=false;
			}
			else if (isResumeBtnPressed){
				isResumeBtnPressed=false;
			}
			else if (isLevelBtnPressed){
				isLevelBtnPressed=false;
			}
			if(resume.contains(px, py)) {
				// Continue clears the pause and turns touch and updates back on, keeping the level
				// as it was.
				ApplicationView.isBackButtonPress=false;
				ApplicationView.isTouchEnable=true;
				ApplicationView.isUpdate=true;
			}
			else if(home.contains(px, py)){
				// Home clears both result flags, asks for a level reset, sets total_score to 0 and
				// opens the home page through ishomepage and MainPage.isHomeTouch.
				ApplicationView.islevelCleared=false;
				ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel=true;
				ApplicationView.isBackButtonPress=false;
				ApplicationView.isTouchEnable=true;
				ApplicationView.isPlayingMode=false;
				ApplicationView.ishomepage=true;
				ApplicationView.backmove=false;
				ApplicationView.total_score=0;
				ApplicationView.isUpdate=true;
				MainPage.isHomeTouch=true;
			}else if(level.contains(px, py)){
				// Level does the same reset as Home, but it also sets localScore to 0 and opens
				// the level-select page instead of the home page.
				ApplicationView.islevelCleared=false;
				ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel=true;
				ApplicationView.isBackButtonPress=false;
				ApplicationView.isTouchEnable=true;
				ApplicationView.isPlayingMode=false;
				ApplicationView.ishomepage=false;
				ApplicationView.backmove=false;
				ApplicationView.isPageLevel=true;
				ApplicationView.total_score=0;
				ApplicationView.localScore=0;
				ApplicationView.isUpdate=true;
			}
		}return true;
	}

}
