/*
 * Draws the level-select screen as four pages (flag 0 to 3) of fifteen buttons set out in 3 rows
 * of 5; levels below AppActivity.gameLevel show their number and the rest show a lock. Each frame
 * first raises gameLevel to the level being played, then lays out the grid from the size of the
 * level bitmap. On finger-up, the arrow hit rectangles are rebuilt and Get_Level tests the grid. A
 * tap on an unlocked button sets ApplicationView.levelno and switches to playing mode, while the
 * arrows turn the page and wrap around at both ends.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class AppLevelPage {
	/**
	 * Taken from the level bitmap in Level_Canvas and reused by Get_Level, so both stay 0 until
	 * the page has been drawn once.
	 */
	float width,height;
	float lx,ly;
	Rect left,right;
	/**
	 * Static page index from 0 to 3, kept across instances.
	 */
	public static int flag=0;
	boolean leftclick=false,rightclick=false;
	boolean isLevelButton=false;
	Paint withoutStroke=new Paint();
	Rotate rotate=new Rotate();
	int lcounter=0,cfn=0,cfb=0;

	/**
	 * Raises gameLevel to the level being played so that level is never shown locked; it also
	 * resets the label paint on every frame.
	 */
	public void getLevelNo(){
		if(ApplicationView.levelno>=AppActivity.gameLevel){
			AppActivity.gameLevel=ApplicationView.levelno;
		}
		withoutStroke.setTextSize(ApplicationView.displayH/22);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);
		withoutStroke.setColor(Color.BLACK);
	}

	public void Level_Canvas(Canvas canvas){
		this.getLevelNo();
		// Zero-based index of the page's first level: flag 2 gives 30, so the page shows levels 31
		// to 45.
		lcounter=flag*15;
		canvas.drawBitmap(LoadImage.levelpage, 0, 0, null);

		width=LoadImage.level.getWidth();
		height=LoadImage.level.getHeight();
		// Each column moves right by 2*width (a button, then a gap as wide as a button), so 5
		// buttons and 4 gaps take 9 widths. With displayW 1280 and width 100, leftgap is
		// (1280-900)/2 = 190 and the columns start at 190, 390, 590, 790 and 990.
		float leftgap = (ApplicationView.displayW - (width * 9)) / 2;
		float topgap = (ApplicationView.displayH - (width * 5)) / 2;
		for(int i=0;i<3;i++){
			for(int j=0;j<5;j++){
				float left = leftgap + (width * j) + (j * width);
				float top = (int) topgap + (height * i) + (i * width);
				// With gameLevel 20 on page 1, lcounter starts at 15, buttons 16 to 20 get numbers
				// and the last ten cells show locks.
				if(lcounter<AppActivity.gameLevel){
					canvas.drawBitmap(LoadImage.level, left, top, null);
					canvas.drawText(String.valueOf(lcounter+1), 
							left+(width * 0.5f) - withoutStroke.measureText(String.valueOf(lcounter+1))/2,top+( height* 0.60f), withoutStroke);
					lcounter++;
				}else{
					canvas.drawBitmap(LoadImage.levellock, left, top, null);
				}
			}
		}
		/*Page number text*/
		canvas.drawText(String.valueOf(flag+1),ApplicationView.displayW/2-withoutStroke.measureText(String.valueOf(flag+1))/2,(float) (ApplicationView.displayH*0.95),withoutStroke);
		/*Canvas Arrow*/
		if(leftclick){
			canvas.drawBitmap(rotate.getOrientedPhoto(LoadImage.right, 180), (int) (ApplicationView.displayW*0.01), (int) (ApplicationView.displayH*0.50f-rotate.getOrientedPhoto(LoadImage.right, 180).getHeight()/2), null);
		}else{
			canvas.drawBitmap(rotate.getOrientedPhoto(LoadImage.right, 180), (int) (ApplicationView.displayW*0.01), (int) (ApplicationView.displayH*0.50f-rotate.getOrientedPhoto(LoadImage.right, 180).getHeight()/2), null);
		}
		if(rightclick){
			canvas.drawBitmap(LoadImage.right, (int) ((ApplicationView.displayW*0.99)-LoadImage.right.getWidth()), (int) (ApplicationView.displayH*0.50f-LoadImage.right.getHeight()/2), null);
		}else{
			canvas.drawBitmap(LoadImage.right, (int) ((ApplicationView.displayW*0.99)-LoadImage.right.getWidth()), (int) (ApplicationView.displayH*0.50f-LoadImage.right.getHeight()/2), null);
		}

	}
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_UP:{
			// Only ACTION_UP is acted on; every other action is still reported as handled.
			lx=(int)event.getX();
			ly=(int)event.getY();
			if(isLevelButton){
				isLevelButton=false;
			}
			// left and right stay null until rectangle() runs, so it has to come before the
			// contains checks below.
			rectangle();
			Get_Level();

			if(left.contains((int)lx, (int)ly)){
				leftclick=true;
				// Pressing left on page 0 wraps to page 3, and pressing right on page 3 wraps to
				// page 0, giving four pages.
				if(flag==0){
					flag=3;
					System.out.println("Left Flag");
				}else{
					flag--;
					System.out.println("Else Left Flag");
				}
				System.out.println("Left Click True");
			}else if (right.contains((int)lx, (int)ly)){
				rightclick=true;
				if(flag==3){
					flag=0;
					System.out.println("Right Flag");
				}else{
					flag++;
					System.out.println(" Else Right Flag");
				}
				System.out.println("Right Click True");
			}

		}
		break;
		}
		return true;
	}
	public void rectangle(){
		// These rectangles match the positions at which Level_Canvas draws the two arrows.
		left = new Rect((int) (ApplicationView.displayW*0.01), (int) (ApplicationView.displayH*0.50f-rotate.getOrientedPhoto(LoadImage.right, 180).getHeight()/2),
				(int) (ApplicationView.displayW*0.01)+LoadImage.right.getWidth(),  (int) (ApplicationView.displayH*0.50f-rotate.getOrientedPhoto(LoadImage.right, 180).getHeight()/2)+LoadImage.right.getHeight());
		right = new Rect((int) ((ApplicationView.displayW*0.99)-LoadImage.right.getWidth()),(int) (ApplicationView.displayH*0.50f-LoadImage.right.getHeight()/2),
				(int) ((ApplicationView.displayW*0.99)-LoadImage.right.getWidth())+LoadImage.right.getWidth(), (int) (ApplicationView.displayH*0.50f-LoadImage.right.getHeight()/2)+LoadImage.right.getHeight());
	}

	private void Get_Level(){
		// One-based number of the level in the cell being tested, starting at flag*15+1.
		int levelcount=flag*15+1;
		float leftgap = (ApplicationView.displayW - (width * 9)) / 2;
		float topgap = (ApplicationView.displayH - (width * 5)) / 2;
		for(int i=0;i<3;i++){
			for(int j=0;j<5;j++){
				float left = leftgap + (width * j) + (j * width);
				float top = (int) topgap + (height * i) + (i * width);
				// The hit box is width on both sides, and only levels up to gameLevel can be
				// picked.
				if(lx>=left && lx<=left+width && ly>=top && ly<=top+width && levelcount<=AppActivity.gameLevel){
					ApplicationView.levelno=levelcount;
					ApplicationView.isPageLevel=false;
					ApplicationView.isPlayingMode=true;
					if(isLevelButton==false){
						isLevelButton=true;
					}
					lx=0;
					ly=0;
					levelcount=0;lcounter=0;
					// break leaves only the inner column loop.
					break;
				}
				levelcount++;
			}	
		}

	}

}
