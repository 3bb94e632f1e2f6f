/*
 * Runs the puzzle game on a SurfaceView: it sizes a grid of square cells from the display, loads
 * the bitmaps, starts an AppThread when the surface appears and joins it when the surface goes.
 * onDraw picks a screen from static page flags, and in play gamePlay draws the board and advances
 * any move that a swipe has started. Two parallel grids drive play: block holds each cell's index
 * and pixel position, and gameMatrix.tempMatrix holds the level layout, whose 1, 3 and 5 cells are
 * targets. A swipe in onTouchEvent sets a direction flag; gameDraw (pieces 0, 2, 4) or gameDraw1
 * (piece 8) then slides the selected piece by speed each frame, changes indices on arrival, reruns
 * checkChain to refill temp1 and may start a fall. Nearly all state sits in static or shared
 * fields, and a level counts as cleared once generateStone's running total equals totalcounter.
 */
package com.tellelor.block.puzzlemania;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;
import java.util.Vector;

/**
 * Implements SurfaceHolder.Callback to learn when its drawing surface exists; each page object
 * below is created once per view and is drawn or fed touches according to the flags.
 */
public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {
	AppThread thread = new AppThread();
	LoadImage loadImage = new LoadImage();
	/**
	 * Board cells indexed [row][column]. Each Block has an index that picks its image and
	 * behaviour (11 a free cell, 10 a piece that matched its target, 0, 2, 4 and 8 movable pieces,
	 * 20 to 35 special cells), plus x_cor and y_cor used when drawing, a rect for hit tests, and
	 * isActive.
	 */
	static Block block[][];
	LevelCleared levelCleared = new LevelCleared();
	GameMatrix gameMatrix = new GameMatrix();
	MainPage mainPage = new MainPage();
	AppLevelPage levelPage = new AppLevelPage();
	QuitePage quitePage = new QuitePage();
	SettingPage settingPage = new SettingPage();
	Options optionsPage = new Options();
	BackButtonPress backButtonPage = new BackButtonPress();
	DrawString drawString = new DrawString();

	static Context ctx;
	/**
	 * Display size in pixels, read from the display metrics in the constructor.
	 */
	public static float displayW, displayH;
	/**
	 * Cells are square: blockH is displayH / maxRow and blockW copies it, so the board height, not
	 * its width, sets the cell size. On a 1080-pixel-high display each cell is about 98.2 pixels.
	 */
	public static float blockW, blockH;
	public static float imageWidth;
	public static float imageHeight;
	/**
	 * Centres the col active columns horizontally. On a 1920 by 1080 display, (1920 - 14 * 98.18)
	 * / 2 leaves about 272.7 pixels on each side, where the tags and the stone are drawn.
	 */
	public static float leftgap;
	/**
	 * Added to every row's y; the constructor leaves it at 0, so row i starts at i * blockH.
	 */
	public static float topgap;

	/**
	 * maxRow and maxCol size the arrays, while row and col bound every loop over the board. Many
	 * steps read the cell at row + 1, so row must stay below maxRow for those reads to land inside
	 * the arrays.
	 */
	public static int maxRow = 11, maxCol = 15;
	/**
	 * Compared with generateStone's running total on each frame; when the two are equal the level
	 * is marked cleared.
	 */
	public static int totalcounter=0;
	public static int row = 9, col = 14;
	/**
	 * Current level; gameLevel wraps 61 back to 1 before loading.
	 */
	static int levelno = 1;
	/**
	 * gameLevel fills its row by col part with -1 on each load.
	 */
	int[][] arr = new int[maxRow][maxCol];
	final int count = 1;

	/**
	 * Pixel positions of the last down and up events; downX and downY are tested against the pause
	 * rect, upX and upY against the stone.
	 */
	static int downX = 0, downY = 0, upX = 0, upY = 0;
	static int rowIndex = 0, colIndex = 0;
	static int dragStartX = 0,dragEndX = 0, dragEndY = 0,dragStartY = 0;

	public static SurfaceHolder mSurfaceHolder;

	static int pinkCount = 0;
	static boolean backmove = false;
	/**
	 * moves grows by one for each swipe that sets a direction flag; resetGameLevel sets it back to
	 * 0.
	 */
	static int moves,total_score,localScore;

	// Game Flag
	static boolean isResetButton = false;
	/**
	 * Checked right after levelCleared.onTouchUp; when it is set, it is cleared and nextLevel runs
	 * within the same touch event.
	 */
	static boolean goToNextLevel = false;
	/**
	 * Screen flags. onDraw draws at most one of the home page, the level page and the play board,
	 * in that order of priority, then draws the exit, option and setting overlays on top.
	 * onTouchEvent sends each event only to the first of its handlers whose flag is set.
	 */
	static boolean isexitpage = false, isSound = true, isSettingPage = false,
			isBackButtonPress = false, isReset = false, ishomepage = false,
			resetGameLevel = false, isPlayingMode = false,
			isPageLevel = false, islevelCleared = false,
			isLevelFailed = false, isNextBtnPressed = false,
			isMenuBtnPressed = false, isRetryBtnPressed = false,
			isOptionPage = false, isUpdate = true,
			isMyBannerShow = true;

	/**
	 * Pixels a sliding piece moves per frame. The constructor's final value is displayW *
	 * 0.014583333, which is 28 pixels on a 1920-pixel-wide display, so with 98-pixel cells a
	 * one-cell slide takes about four frames.
	 */
	public static float speed;

	/**
	 * Move requests set on touch-up. gameDraw runs isLeft, isRight and isDown, and gameDraw1 runs
	 * isLeft1, isRight1 and isDown1. Each flag stays set over the frames of a slide and is cleared
	 * when the piece arrives.
	 */
	static boolean isLeft = false, isRight = false, isDown = false,isLeft1 = false, isRight1 = false, isDown1 = false,isUp=false,isUpSingle = false;
	/**
	 * Number of cells a fall covers, counted from temp1 on the first frame of the fall.
	 */
	int count1;
	static Rect topBannerRect ,bottomBannerRect;
	Factor factor = new Factor();
	/**
	 * Saved cell contents. When a piece moves onto a cell that already holds 0 to 5, or rests on
	 * another piece, an entry built as new Block(row, column, previous index) is added.
	 * isVactSearch finds it again through ii, jj and index_1, and the saved index is written back
	 * when the piece leaves that cell. Entries are removed by position after use.
	 */
	Vector<Block> vact = new Vector<>();

	public static float x_cor = 0;
	public static float y_cor = 0;
	public static boolean isTouchEnable = true;
	int delay1 = 0,stepValue=20;
	Random random = new Random();
	/**
	 * True until a fall has counted count1. Clearing it stops a recount on later frames of the
	 * same fall; it is set back to true when the fall lands.
	 */
	boolean isFor = true;
	int delayCounter = 0;

	/**
	 * framecount steps through the totalframe (5) frames of piece and special strips, framecount1
	 * through the totalframe1 (3) frames of target strips, and angle turns the round specials.
	 */
	int framecount = 0,framecount1=0, totalframe = 5,totalframe1 = 3,angle = 0 ;
	/**
	 * Set when a piece has gone into a 31, 33 or 35 cell and reappeared at its partner.
	 * setBlockPosition then counts the following fall in counter1 instead of running the normal
	 * fall.
	 */
	boolean isWork = false;
	int delay = 0;

	/**
	 * select_i and select_j name the selected cell. specialCounterRow and specialCounterCol hold
	 * the partner cell a piece reappeared in, and counter1 the rows it then fell. selecter counts
	 * the pieces that have matched their targets since the last reset.
	 */
	int select_i, select_j,specialCounterRow=0,specialCounterCol=0,vactIndex =0,vactCount =0,counterStop =0,selecter = 0,counter1 = 0;
	/**
	 * Threshold for p in onTouchEvent. A swipe 40 right and 30 down gives p = 30 / 50 = 0.6, which
	 * is below root, so the piece moves right; a swipe 30 right and 40 down gives 0.8 and is
	 * dropped.
	 */
	final float root = 0.70711356F;
	/**
	 * Reach map filled by checkChain: 1 marks a cell reached from the selection and 999 marks any
	 * other cell. Falls read it to count how far to drop.
	 */
	int[][] temp1;
	Rect boardRect;
	Rect pause;
	Rect reset;
	int lastRow = -1,lastCol = -1;
	int index = 0;
	int abc;
	int index1;
	float down_x, down_y, up_x, up_y;
	/**
	 * isWorkingWithSingle is true while the selection holds index 8; it routes swipes to the
	 * gameDraw1 flags.
	 */
	boolean isTouch = true,isSelected1 = false,isExchange = false,isWorkingWithSingle  =false;

	/**
	 * Sizes the grid from the display metrics and loads the bitmaps. Drawing and touch code read
	 * LoadImage's bitmaps, and they are loaded here, before the surface exists.
	 */
	public ApplicationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		mSurfaceHolder = getHolder();
		// Registers this view for surfaceCreated and surfaceDestroyed, which start and stop the
		// drawing thread.
		getHolder().addCallback(this);
		setFocusable(true);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		displayW = dm.widthPixels;
		displayH = dm.heightPixels;
		ishomepage = true;
		blockH = displayH / maxRow;
		blockW = blockH;
		leftgap = (displayW - ((col * blockW))) / 2;
		topgap = (blockH);
		// Overrides the line above, so rows start at the top edge.
		topgap = 0;
		speed = factor.heightFactor(20);
		temp1 = new int[maxRow][maxCol];
		block = new Block[maxRow][maxCol];
		// Replaces the height-based speed computed above with a width-based one.
		speed = displayW * 0.014583333F;
		loadImage.loadBitmap(context);
	}

	/**
	 * Size changes are ignored; the grid keeps the sizes computed from the display metrics in the
	 * constructor.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made each time because a Java Thread cannot be started twice, and
		// surfaceDestroyed joins the previous one.
		thread = new AppThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		try {
			if (ishomepage == true) {
				mainPage.homepagedraw(c);
			} else if (isPageLevel == true) {
				levelPage.Level_Canvas(c);
			} else if (isPlayingMode == true) {
				// A pending reset, set by a pause tap, runs here before the board is drawn, so
				// this frame already shows the reloaded level.
				if (resetGameLevel == true) {
					resetGameLevel = false;
					resetGameLevel();
				}
				gamePlay(c);
			}

			if (isexitpage == true) {
				quitePage.drawexitbutton(c);
			}
			if (isOptionPage == true) {
				optionsPage.drawOptionPage(c);
			}

			if (isSettingPage == true) {
				settingPage.settingpageDraw(c);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}// Try

	}// onDraw

	/**
	 * Returns a new bitmap turned by orientation degrees, with filtering. For angles that are not
	 * multiples of 90 the result is larger than the source, so callers centre it by its own width
	 * and height.
	 */
	public Bitmap getOrientedPhoto(Bitmap bitmap, int orientation) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		// instantiate a matrix used for transformation
		Matrix mtx = new Matrix();
		mtx.postRotate(orientation);

		// return the transformed bitmap
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
	}

	/**
	 * Each frame draws the backdrop and side images, runs any pending move in gameDraw and
	 * gameDraw1, draws cells and pieces, advances the animation counters, lets pieces fall, then
	 * checks for a cleared level. Moves run before drawing, so a piece is shown at the position it
	 * reached in this frame.
	 */
	public void gamePlay(Canvas c) {
		c.drawBitmap(LoadImage.levelpage, 0, 0, null);
		c.drawBitmap(
				LoadImage.stone,
				displayW - leftgap * 0.5f - LoadImage.stone.getWidth() * 0.5f,
				topgap + blockH * 7, null);
		c.drawBitmap(LoadImage.tag,
				leftgap * 0.5f - LoadImage.tag.getWidth() * 0.5f,
				blockH * 1.5f, null);
		c.drawBitmap(LoadImage.tag,
				leftgap * 0.5f - LoadImage.tag.getWidth() * 0.5f,
				blockH * 2f + LoadImage.tag.getHeight(), null);

		gameDraw(c);
		gameDraw1(c);
		drawString.drawlevelandmovetext(c);

		// The retry image goes at the same spot, sized from the pause bitmap, that onTouchEvent
		// tests as the pause rect.
		c.drawBitmap(LoadImage.retry, displayW * 0.97f
				- LoadImage.pause.getWidth(), displayH * 0.01f,
				AppActivity.cls);

		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				float x = j * blockW + leftgap;
				float y = i * blockH + topgap;
				// Cells that are not targets show the special blocks
				if ((gameMatrix.tempMatrix[i][j] != 1
						&& gameMatrix.tempMatrix[i][j] != 3
						&& gameMatrix.tempMatrix[i][j] != 5 || gameMatrix.tempMatrix[i][j] == 20
						&& gameMatrix.tempMatrix[i][j] == 22
						&& gameMatrix.tempMatrix[i][j] == 24 && gameMatrix.tempMatrix[i][j] == 28)) {
					// Specials 20 to 28 draw one frame of a horizontal strip. Each frame is width
					// / totalframe wide, so a 500-pixel strip gives 100-pixel frames and
					// framecount 2 takes x 200 to 300. They are placed at the grid position x, y,
					// not at the cell's x_cor, y_cor.
					if (block[i][j].index == 20) {
						c.drawBitmap(
								LoadImage.gray1,
								new Rect(
										framecount
												* (LoadImage.gray1.getWidth() / totalframe),
										0,
										(framecount * (LoadImage.gray1
												.getWidth() / totalframe))
												+ LoadImage.gray1.getWidth()
												/ totalframe,
										LoadImage.gray1.getHeight()),

								new Rect((int) (x), (int) (y),
										(int) (x + (LoadImage.gray1.getWidth() / totalframe)),
										(int) (y + (LoadImage.gray1.getHeight()))), null);
					} else if (block[i][j].index == 22) {
						c.drawBitmap(
								LoadImage.gyello1,
								new Rect(
										framecount
												* (LoadImage.gyello1.getWidth() / totalframe),
										0,
										(framecount * (LoadImage.gyello1
												.getWidth() / totalframe))
												+ LoadImage.gyello1.getWidth()
												/ totalframe,
										LoadImage.gyello1.getHeight()),

								new Rect(
										(int) (x),
										(int) (y),
										(int) (x + (LoadImage.gyello1.getWidth() / totalframe)),
										(int) (y + (LoadImage.gyello1.getHeight()))),
								null);
					} else if (block[i][j].index == 24) {
						c.drawBitmap(
								LoadImage.red1,
								new Rect(
										framecount
												* (LoadImage.red1.getWidth() / totalframe),
										0,
										(framecount * (LoadImage.red1
												.getWidth() / totalframe))
												+ LoadImage.red1.getWidth()
												/ totalframe,
										LoadImage.red1.getHeight()),

								new Rect((int) (x), (int) (y),
										(int) (x + (LoadImage.red1.getWidth() / totalframe)),
										(int) (y + (LoadImage.red1.getHeight()))), null);
					} else if (block[i][j].index == 28) {
						c.drawBitmap(
								LoadImage.white1,
								new Rect(
										framecount
												* (LoadImage.white1.getWidth() / totalframe),
										0,
										(framecount * (LoadImage.white1
												.getWidth() / totalframe))
												+ LoadImage.white1.getWidth()
												/ totalframe,
										LoadImage.white1.getHeight()),

								new Rect(
										(int) (x),
										(int) (y),
										(int) (x + (LoadImage.white1.getWidth() / totalframe)),
										(int) (y + (LoadImage.white1.getHeight()))),
								null);
					} else if (block[i][j].index == 30) {
						// Round specials 30, 32 and 34 turn by angle and are centred on the cell;
						// x + blockW / 2 - width / 2 keeps the centre fixed while the rotated
						// bitmap's bounds grow and shrink.
						c.drawBitmap(
								getOrientedPhoto(LoadImage.round1, angle),
								(blockW / 2)
										+ x
										- getOrientedPhoto(LoadImage.round1,
												angle).getWidth() / 2,
								(blockH / 2)
										+ y
										- getOrientedPhoto(LoadImage.round1,
												angle).getHeight() / 2,
								AppActivity.cls);
					} else if (block[i][j].index == 32) {
						c.drawBitmap(
								getOrientedPhoto(LoadImage.round2, angle),
								(blockW / 2)
										+ x
										- getOrientedPhoto(LoadImage.round2,
												angle).getWidth() / 2,
								(blockH / 2)
										+ y
										- getOrientedPhoto(LoadImage.round2,
												angle).getHeight() / 2,
								AppActivity.cls);
					} else if (block[i][j].index == 34) {
						c.drawBitmap(
								getOrientedPhoto(LoadImage.round3, angle),
								(blockW / 2)
										+ x
										- getOrientedPhoto(LoadImage.round3,
												angle).getWidth() / 2,
								(blockH / 2)
										+ y
										- getOrientedPhoto(LoadImage.round3,
												angle).getHeight() / 2,
								AppActivity.cls);
					} else if (block[i][j].index == 31) {
						// 31, 33 and 35 are the cells a piece enters to reappear at the cell
						// holding the index one lower; they animate like the strips above.
						c.drawBitmap(
								LoadImage.roundsave1,
								new Rect(
										framecount
												* (LoadImage.roundsave1
														.getWidth() / totalframe),
										0,
										(framecount * (LoadImage.roundsave1
												.getWidth() / totalframe))
												+ LoadImage.roundsave1
														.getWidth()
												/ totalframe,
										LoadImage.roundsave1.getHeight()),

								new Rect(
										(int) (x),
										(int) (y),
										(int) (x + (LoadImage.roundsave1
												.getWidth() / totalframe)),
										(int) (y + (LoadImage.roundsave1
												.getHeight()))), null);
					} else if (block[i][j].index == 33) {
						c.drawBitmap(
								LoadImage.roundsave2,
								new Rect(
										framecount
												* (LoadImage.roundsave2
														.getWidth() / totalframe),
										0,
										(framecount * (LoadImage.roundsave2
												.getWidth() / totalframe))
												+ LoadImage.roundsave2
														.getWidth()
												/ totalframe,
										LoadImage.roundsave2.getHeight()),

								new Rect(
										(int) (x),
										(int) (y),
										(int) (x + (LoadImage.roundsave2
												.getWidth() / totalframe)),
										(int) (y + (LoadImage.roundsave2
												.getHeight()))), null);
					} else if (block[i][j].index == 35) {
						c.drawBitmap(
								LoadImage.roundsave3,
								new Rect(
										framecount
												* (LoadImage.roundsave3
														.getWidth() / totalframe),
										0,
										(framecount * (LoadImage.roundsave3
												.getWidth() / totalframe))
												+ LoadImage.roundsave3
														.getWidth()
												/ totalframe,
										LoadImage.roundsave3.getHeight()),

								new Rect(
										(int) (x),
										(int) (y),
										(int) (x + (LoadImage.roundsave3
												.getWidth() / totalframe)),
										(int) (y + (LoadImage.roundsave3
												.getHeight()))), null);
					}

				} else {
					// Target cells (1, 3, 5) draw img[value] at the cell's x_cor, y_cor, cycling
					// through 3 frames with framecount1. The source rect is sized from img[1], so
					// every target image must share img[1]'s width and height.
					c.drawBitmap(
							LoadImage.img[gameMatrix.tempMatrix[i][j]],
							new Rect(
									framecount1
											* (LoadImage.img[1].getWidth() / totalframe1),
									0,
									(framecount1 * (LoadImage.img[1].getWidth() / totalframe1))
											+ LoadImage.img[1].getWidth()
											/ totalframe1,
									LoadImage.img[1].getHeight()),

							new Rect(
									(int) (block[i][j].x_cor),
									(int) (block[i][j].y_cor),
									(int) (block[i][j].x_cor + (LoadImage.img[1]
											.getWidth() / totalframe1)),
									(int) (block[i][j].y_cor + (LoadImage.img[1]
											.getHeight()))), null);

				}

			}
		}
		// angle steps 6 degrees per frame. At 360, which looks the same as 0, it is reset, so one
		// turn takes 61 frames.
		if (angle == 360) {
			angle = 0;

		} else {
			angle += 6;
		}
		// This second pass draws movable pieces over the cells at their x_cor, y_cor, so slides
		// and falls show. Nothing is drawn here for 11, and the specials were drawn in the pass
		// above.
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (block[i][j] != null && block[i][j].index != 10
						&& block[i][j].index != 11

						&& block[i][j].index != 20
						&& block[i][j].index != 22
						&& block[i][j].index != 24
						&& block[i][j].index != 28
						&& block[i][j].index != 30
						&& block[i][j].index != 32
						&& block[i][j].index != 34
						&& block[i][j].index != 31
						&& block[i][j].index != 33
						&& block[i][j].index != 35) {

					// Only the active piece, which is the selection, animates through the 5-frame
					// strip.
					if (block[i][j].isActive == true) {
						c.drawBitmap(
								LoadImage.img[block[i][j].index],
								new Rect(
										framecount
												* (LoadImage.img[0].getWidth() / totalframe),
										0,
										(framecount * (LoadImage.img[0]
												.getWidth() / totalframe))
												+ LoadImage.img[0].getWidth()
												/ totalframe,
										LoadImage.img[0].getHeight()),

								new Rect(
										(int) (block[i][j].x_cor),
										(int) (block[i][j].y_cor),
										(int) (block[i][j].x_cor + (LoadImage.img[0]
												.getWidth() / totalframe)),
										(int) (block[i][j].y_cor + (LoadImage.img[0]
												.getHeight()))), null);
					} else {
						// Resting pieces show one fixed source region starting at 4 * blockW,
						// which is the fifth frame when the strip's frames are blockW wide.
						c.drawBitmap(
								LoadImage.img[block[i][j].index],
								new Rect((int) (4 * blockW), 0,
										(int) (4 * blockW + blockW),
										(int) (blockH)), new Rect(
										(int) (block[i][j].x_cor),
										(int) (block[i][j].y_cor),
										(int) (block[i][j].x_cor + (LoadImage.img[0]
												.getWidth() / totalframe)),
										(int) (block[i][j].y_cor + (LoadImage.img[0]
												.getHeight()))), null);
					}

				} else if (block[i][j].index == 10) {
					// Index 10, a piece that matched its target, is drawn as a whole bitmap.
					c.drawBitmap(LoadImage.img[block[i][j].index],
							block[i][j].x_cor, block[i][j].y_cor, null);

				}

			}

		}
		// Frames advance every 5 calls while isUpdate is set. framecount wraps at 5 and restarts
		// delay, while framecount1 wraps at 3 on its own, giving 1, 2, 0, 1, 2, 0 over successive
		// steps.
		if (isUpdate == true) {
			delay++;
			if (delay % 5 == 0) {
				framecount++;
				framecount1++;
			}
			if (framecount == totalframe) {
				framecount = 0;
				delay = 0;
			}
			if (framecount1 == totalframe1) {
				framecount1 = 0;
			}

		}

		// During any move the selected piece is forced active so it keeps animating; active()
		// below applies the same rule for the next frame.
		if (isLeft == true|| isRight == true || isDown == true ||
				isLeft1 == true|| isRight1 == true || isDown1 == true

				) {

			block[select_i][select_j].isActive = true;

		}


		// Lets pieces fall into free cells below them. Each call scans from top to bottom, so a
		// piece moved down one row is met again on the next row and can fall several rows within
		// one call; the repeated calls settle whatever is left.
		for (int i = 0; i < row; i++) {
			setBlockPosition();
		}

		// isWork is set when a piece left through a 31, 33 or 35 exit. By now setBlockPosition has
		// counted in counter1 how far the piece fell from the exit cell, so the selection moves to
		// that final cell and the counters clear.
		if (isWork) {
			isWork = false;
			select_i = counter1 + specialCounterRow;
			select_j = specialCounterCol;
			checkChain(select_i, select_j);
			System.out.println("Select_i=" + select_i);
			specialCounterRow = specialCounterCol = counter1 = 0;
		}

		// selecter only grows, because a matched piece becomes 10 and no longer matches, so the
		// level clears once the total reached equals totalcounter. The check waits while the
		// back-button overlay is up.
		if (generateStone()==totalcounter&&
				!islevelCleared && !isBackButtonPress) {
			islevelCleared = true;

		} else if (!isLevelFailed && moves == 0
				&& !isBackButtonPress) {
		}

		if (islevelCleared) {

			// backmove makes onTouchEvent skip selection and swipes while the cleared screen is
			// up; resetGameLevel clears it.
			backmove = true;
			levelCleared.onlevelcompleted(c);

		}

		if (isBackButtonPress) {
			// Board touch stays off while the back overlay shows. onTouchEvent still passes events
			// to backButtonPage through its page chain.
			isTouchEnable = false;
			backButtonPage.drawbutton(c);

		}

		active();

	}

	/**
	 * Makes the selected cell the only active piece among indices 0, 2, 4 and 8; cells of other
	 * kinds keep their isActive untouched.
	 */
	void active() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (block[i][j].index == 0 || block[i][j].index == 2
						|| block[i][j].index == 4 || block[i][j].index == 8)

				{
					if (i == select_i && j == select_j) {

						block[i][j].isActive = true;
					} else {

						block[i][j].isActive = false;
					}
				}
			}
		}
	}

	/**
	 * Advances one frame of a move by the index-8 piece. Left and right moves slide by speed until
	 * the piece reaches the neighbour's x, then change indices, snap both cells' x to the grid,
	 * move the selection and rerun checkChain. After a sideways step the cell below decides what
	 * follows: a free cell starts isDown1, 20 to 28 absorbs the piece, and 31 to 35 sends it to a
	 * partner cell. isDown1 slides the piece down by count1 cells.
	 */
	void gameDraw1(Canvas c){

		if (isLeft1 == true) {
			isTouchEnable = false;
			if (select_j > 0 && block[select_i][select_j - 1].index == 11) {

				if ((select_j - 1) > 0
						&& block[select_i][select_j].x_cor > block[select_i][select_j - 1].x_cor) {
					// Example with 98-pixel cells and speed 28: the gap goes 98, 70, 42, 14, then
					// -14. On the next frame the test fails and the swap runs, snapping x back to
					// the grid.
					block[select_i][select_j].x_cor -= speed;
					System.out
					.println("Working with index==111111111111111111111"
							+ block[select_i][select_j].x_cor);
				} else {

					int temp = block[select_i][select_j].index;
					block[select_i][select_j].index = block[select_i][select_j - 1].index;
					block[select_i][select_j - 1].index = temp;

					// The moving cell's x_cor changed during the slide. Both cells are reset to
					// their grid x because each cell is drawn at its own x_cor.
					block[select_i][select_j - 1].x_cor = (select_j - 1)
							* blockW + leftgap;
					System.out
					.println("423333333333333333333333333333333333333333");

					block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
							+ (1 * blockW);

					// The selection follows the piece into its new cell.
					if (select_j > 0) {
						select_j = select_j - 1;
					}

					checkChain(select_i,select_j);

					if (block[select_i][select_j].index != 11) {

						if (block[select_i + 1][select_j].index == 11) {
							checkChain(select_i,select_j);
							isDown1 = true;

						} else if (block[select_i + 1][select_j].index == 20
								| block[select_i + 1][select_j].index == 22
								|| block[select_i + 1][select_j].index == 24
								|| block[select_i + 1][select_j].index == 28

								) {
							System.out
							.println("kkkkkkkkkkkkkkkkkkk");

							// The piece is absorbed: % 20 turns 20, 22, 24 and 28 into 0, 2, 4 and
							// 8, and the piece's own cell becomes 11. The selection then moves
							// onto the converted cell.
							block[select_i + 1][select_j].index = block[select_i + 1][select_j].index % 20;
							block[select_i][select_j].index = 11;

							block[select_i + 1][select_j].y_cor = (select_i + 1)
									* blockH + topgap;

							block[select_i][select_j].y_cor = block[select_i + 1][select_j].y_cor
									- blockH;
							if (select_i < row - 1) {
								select_i = select_i + 1;

							}
							checkChain(select_i,select_j);

						}

						else if (block[select_i + 1][select_j].index == 31
								| block[select_i + 1][select_j].index == 33
								|| block[select_i + 1][select_j].index == 35) {
							System.out
							.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");

							// The piece passes through the 31, 33 or 35 cell below. That cell and
							// the piece's cell both become 11, and the piece's index goes to the
							// cell found by rowFind and colFind for the index one lower, so for 33
							// it goes to the cell holding 32.
							int tempValue1 = block[select_i + 1][select_j].index;
							block[select_i + 1][select_j].index = block[select_i][select_j].index;
							int tempValue = block[select_i][select_j].index;
							block[select_i][select_j].index = 11;
							System.out
							.println("kkkkkkkkkkkkkkkkkkkkkkkkkk");

							block[select_i + 1][select_j].index = 11;

							// The partner is looked up before any cell holding its index changes.
							// With no partner on the board both lookups return 0, and row 0,
							// column 0 receives the piece.
							int rowFind = rowFind(tempValue1 - 1);
							int colFind = colFind(tempValue1 - 1);

							specialCounterRow = rowFind;
							specialCounterCol = colFind;

							block[rowFind][colFind].index = tempValue;

							checkChain(select_i,select_j);
							// gamePlay reads isWork after setBlockPosition has let the piece fall
							// from the partner cell, and moves the selection to where it ended.
							isWork = true;

						}
					}
					// Cleared only once the piece has arrived, so the slide carries on over later
					// frames until then.
					isLeft1 = false;
				}
			} else if (select_j > 0
					&& (block[select_i][select_j - 1].index == 20
					| block[select_i][select_j - 1].index == 22
					| block[select_i][select_j - 1].index == 24
					| block[select_i][select_j - 1].index == 28)

					) {
				System.out
				.println("kkkkkkkkkkkkkkkkkkk");
				if ((select_j - 1) > 0
						&& block[select_i][select_j].x_cor > block[select_i][select_j - 1].x_cor) {
					block[select_i][select_j].x_cor -= speed;
				} else {

					// A sideways move into 20 to 28 absorbs the piece the same way: the neighbour
					// becomes index % 20 and the piece's cell becomes 11.
					block[select_i][select_j - 1].index = block[select_i][select_j - 1].index % 20;
					block[select_i][select_j].index = 11;
					block[select_i][select_j - 1].x_cor = (select_j - 1)
							* blockW + leftgap;
					block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
							+ (1 * blockW);

					if (select_j > 0) {
						select_j = select_j - 1;
					}

					checkChain(select_i,select_j);
					if (select_i < row - 1) {
						if (block[select_i][select_j].index != 11) {
							if (block[select_i + 1][select_j].index == 11) {
								checkChain(select_i,select_j);
								isDown1 = true;

							}
						}
					}
					isLeft1 = false;
				}
			} else if (select_j > 0
					&& (block[select_i][select_j - 1].index == 31

					|| block[select_i][select_j - 1].index == 33
					|| block[select_i][select_j - 1].index == 35)) {

				if ((select_j - 1) > 0
						&& block[select_i][select_j].x_cor > block[select_i][select_j - 1].x_cor) {
					block[select_i][select_j].x_cor -= speed;
				} else {

					// A sideways entry into 31, 33 or 35 works like an entry from above; both the
					// neighbour and the piece's cell end up as 11.
					int tempValue1 = block[select_i][select_j - 1].index;
					block[select_i][select_j - 1].index = block[select_i][select_j].index;
					int tempValue = block[select_i][select_j].index;
					block[select_i][select_j].index = 11;
					System.out
					.println("kkkkkkkkkkkkkkkkkkkkkkkkkk");

					block[select_i][select_j - 1].index = 11;

					int rowFind = rowFind(tempValue1 - 1);
					int colFind = colFind(tempValue1 - 1);

					specialCounterRow = rowFind;
					specialCounterCol = colFind;

					block[rowFind][colFind].index = tempValue;
					block[select_i][select_j - 1].x_cor = (select_j - 1)
							* blockW + leftgap;
					if (select_j > 0) {
						block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
								+ (1 * blockW);
					}
					checkChain(select_i,select_j);
					isWork = true;

					isLeft1 = false;
				}

			}
			isTouchEnable = true;
		} else if (isRight1 == true) {
			isTouchEnable = false;
			if (block[select_i][select_j + 1].index == 11) {

				// Mirror of the left step: the piece slides while its x_cor is below the
				// neighbour's and the selection steps to select_j + 1.
				if (block[select_i][select_j].x_cor < block[select_i][select_j + 1].x_cor) {
					block[select_i][select_j].x_cor += speed;
				} else {

					int temp = block[select_i][select_j].index;
					block[select_i][select_j].index = block[select_i][select_j + 1].index;
					block[select_i][select_j + 1].index = temp;

					block[select_i][select_j + 1].x_cor = (select_j + 1)
							* blockW + leftgap;

					block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
							- (1 * blockW);

					if (select_j < col - 1) {
						select_j = select_j + 1;
					}

					checkChain(select_i,select_j);
					if (block[select_i][select_j].index != 11) {
						if (block[select_i + 1][select_j].index == 11) {
							checkChain(select_i,select_j);
							isDown1 = true;

						} else if (block[select_i + 1][select_j].index == 20
								| block[select_i + 1][select_j].index == 22
								|| block[select_i + 1][select_j].index == 24
								|| block[select_i + 1][select_j].index == 28

								) {
							block[select_i + 1][select_j].index = block[select_i + 1][select_j].index % 20;
							block[select_i][select_j].index = 11;

							block[select_i + 1][select_j].y_cor = (select_i + 1)
									* blockH + topgap;

							block[select_i][select_j].y_cor = block[select_i + 1][select_j].y_cor
									- blockH;
							if (select_i < row - 1) {
								select_i = select_i + 1;

							}
							checkChain(select_i,select_j);

						} else if (block[select_i + 1][select_j].index == 31
								| block[select_i + 1][select_j].index == 33
								|| block[select_i + 1][select_j].index == 35) {
							System.out
							.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");

							int tempValue1 = block[select_i + 1][select_j].index;
							block[select_i + 1][select_j].index = block[select_i][select_j].index;
							int tempValue = block[select_i][select_j].index;
							block[select_i][select_j].index = 11;
							System.out
							.println("kkkkkkkkkkkkkkkkkkkkkkkkkk");

							block[select_i + 1][select_j].index = 11;

							int rowFind = rowFind(tempValue1 - 1);
							int colFind = colFind(tempValue1 - 1);

							specialCounterRow = rowFind;
							specialCounterCol = colFind;

							block[rowFind][colFind].index = tempValue;
							checkChain(select_i,select_j);
							isWork = true;
						}

					}
					isRight1 = false;
				}

			}

			else if (block[select_i][select_j + 1].index == 20

					| block[select_i][select_j + 1].index == 22
					| block[select_i][select_j + 1].index == 24
					|| block[select_i][select_j + 1].index == 28

					) {

				if ((select_j + 1) < col
						&& block[select_i][select_j].x_cor < block[select_i][select_j + 1].x_cor) {
					block[select_i][select_j].x_cor += speed;
				} else {
					block[select_i][select_j + 1].index = block[select_i][select_j + 1].index % 20;
					block[select_i][select_j].index = 11;

					block[select_i][select_j + 1].x_cor = (select_j + 1)
							* blockW + leftgap;
					block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
							- (1 * blockW);
					if (select_j < col - 1) {
						select_j = select_j + 1;
					}

					checkChain(select_i,select_j);
					if (block[select_i][select_j].index != 11) {

						if (block[select_i + 1][select_j].index == 11) {
							checkChain(select_i,select_j);
							isDown1 = true;

						}

					}

					isRight1 = false;
				}

			}

			else if (select_j + 1 < col
					&& block[select_i][select_j + 1].index == 31

					|| block[select_i][select_j + 1].index == 33
					|| block[select_i][select_j + 1].index == 35) {

				if (block[select_i][select_j].x_cor < block[select_i][select_j + 1].x_cor) {
					block[select_i][select_j].x_cor += speed;
				} else {

					int tempValue1 = block[select_i][select_j + 1].index;
					block[select_i][select_j + 1].index = block[select_i][select_j].index;
					int tempValue = block[select_i][select_j].index;
					block[select_i][select_j].index = 11;
					System.out
					.println("kkkkkkkkkkkkkkkkkkkkkkkkkk");

					block[select_i][select_j + 1].index = 11;

					int rowFind = rowFind(tempValue1 - 1);
					int colFind = colFind(tempValue1 - 1);

					specialCounterRow = rowFind;
					specialCounterCol = colFind;

					block[rowFind][colFind].index = tempValue;

					block[select_i][select_j + 1].x_cor = (select_j + 1)
							* blockW + leftgap;
					block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
							- (1 * blockW);
					checkChain(select_i,select_j);
					isWork = true;
					isRight1 = false;
				}

			}
			isTouchEnable = true;
		} else if (isDown1 == true) {
			isTouchEnable = false;
			// count1 is taken once per fall; later frames reuse it so the landing row does not
			// shift as the piece moves.
			if (isFor == true) {
				count1 = 0;
				// checkChain always marks its own start cell, so when it last ran from this cell
				// the count includes the start row and is at least 1.
				for (int i = select_i; i < row; i++) {
					if (temp1[i][select_j] == 1) {
						count1++;
						System.out.println("IS down  select*****" + count1);
					}
				}
			}
			isFor = false;
			// count1 is the number of cells marked by the last checkChain from select_i downward
			// in this column. The piece slides until it reaches the y of row select_i + count1,
			// lands in row select_i + count1 - 1, and both moved cells snap back to grid y. With
			// select_i 3 and count1 3, it slides toward row 6's y and lands in row 5.
			if (block[select_i + count1 - 1][select_j].index == 20
					| block[select_i + count1 - 1][select_j].index == 22

					| block[select_i + count1 - 1][select_j].index == 24
					|| block[select_i + count1 - 1][select_j].index == 28

					) {
				// When the landing cell holds 20 to 28, the piece slides down to it and is
				// absorbed there, as with a sideways move.
				if (block[select_i][select_j].y_cor < block[select_i + count1][select_j].y_cor) {
					block[select_i][select_j].y_cor += speed;
				} else {
					block[select_i + count1 - 1][select_j].index = block[select_i
							+ count1 - 1][select_j].index % 20;
					block[select_i][select_j].index = 11;

					block[select_i + count1][select_j].y_cor = (select_i + count1)
							* blockH + topgap;
					block[select_i][select_j].y_cor = block[select_i + count1][select_j].y_cor
							- (count1 * blockH);

					System.out.println("After Swaping y_cor"

							+ block[select_i + count1][select_j].y_cor);

					System.out
							.println("After Swaping  destination  y_cor"

									+ block[select_i][select_j].y_cor);
					if (select_i < row - 1) {
						select_i = select_i + count1 - 1;

					}

					checkChain(select_i, select_j);
					isDown1 = false;
					isTouchEnable = true;
					isFor = true;

				}

			} else if (block[select_i][select_j].y_cor < block[select_i
					+ count1][select_j].y_cor) {
				block[select_i][select_j].y_cor += speed;
			} else {
				// Swaps the piece with the landing cell, so whatever the landing cell held moves
				// up to the start cell.
				int temp = block[select_i][select_j].index;
				block[select_i][select_j].index = block[select_i
						+ count1 - 1][select_j].index;
				block[select_i + count1 - 1][select_j].index = temp;

				// Only the start cell's y_cor moved. Snapping row select_i + count1 to its grid y
				// and placing the start cell count1 rows above it returns both to grid positions.
				block[select_i + count1][select_j].y_cor = (select_i + count1)
						* blockH + topgap;
				block[select_i][select_j].y_cor = block[select_i
						+ count1][select_j].y_cor - (count1 * blockH);
				if (select_i < row - 1) {
					select_i = select_i + count1 - 1;

				}
				checkChain(select_i, select_j);
				isDown1 = false;
				isTouchEnable = true;
				isFor = true;
			}

		}

	}

	/**
	 * Returns whether vact has an entry for the selected cell, and leaves that entry's saved index
	 * in vactIndex. Only the first matching entry is used; vactCount is its position plus one.
	 */
	boolean isVactSearch() {
		boolean isVactTrue = false;
		// vactCount stays 0 when nothing matches; callers remove at vactCount - 1 only after a
		// true result.
		vactCount = 0;
		for (int i = 0; i < vact.size(); i++) {
			Block blk = vact.elementAt(i);
			if (blk.ii == select_i && blk.jj == select_j) {
				isVactTrue = true;
				vactIndex = blk.index_1;
				vactCount = i + 1;
				break;
			}

		}
		return isVactTrue;
	}

	/**
	 * Advances one frame of a move by a 0, 2 or 4 piece, with the same slide, arrive and swap
	 * steps as gameDraw1. Here a piece may also move onto a cell holding 0 to 5: the index it
	 * covers is saved in vact, and the cell it leaves gets back its own saved index, or 11 when
	 * none is saved. Entering 20 to 28 or 31 to 35 works as in gameDraw1.
	 */
	void gameDraw(Canvas c) {

		if (isLeft == true) {
			isTouchEnable = false;
			if (select_j > 0 && block[select_i][select_j - 1].index == 11) {

				if ((select_j - 1) > 0
						&& block[select_i][select_j].x_cor > block[select_i][select_j - 1].x_cor) {
					block[select_i][select_j].x_cor -= speed;
				} else {
					// If the piece was covering a saved index, leaving restores it. Example: a 2
					// at (4, 6) whose entry saved 0 moves left; (4, 5) becomes 2, (4, 6) becomes 0
					// again and the entry is removed.
					if (vact.size() > 0 && isVactSearch()) {
						block[select_i][select_j - 1].index = block[select_i][select_j].index;

						block[select_i][select_j - 1].x_cor = (select_j - 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
								+ 1 * blockW;

						block[select_i][select_j].index = vactIndex;
						checkChain(select_i,select_j);
						vact.removeElementAt(vactCount - 1);

					} else {
						// With nothing saved this is a plain swap with the free cell.
						int temp = block[select_i][select_j].index;
						block[select_i][select_j].index = block[select_i][select_j - 1].index;
						block[select_i][select_j - 1].index = temp;
						block[select_i][select_j - 1].x_cor = (select_j - 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
								+ 1 * blockW;

						checkChain(select_i, select_j);
					}

					if (select_j > 0) {
						select_j = select_j - 1;
					}

					// Down Lead
					if (block[select_i][select_j].index != 11
							&& block[select_i + 1][select_j].index == 11) {
						// A free cell below starts a fall; checkChain runs from that cell so temp1
						// is ready for the count on the next frame.
						isDown = true;
						checkChain(select_i + 1,select_j);

					} else if (isNextElement(select_i + 1, select_j)
							&& ((block[select_i + 1][select_j].index == 0
							| block[select_i + 1][select_j].index == 2 | block[select_i + 1][select_j].index == 4))) {
						// The piece rests on a 0, 2 or 4 that sits on a target, so it stops here.
						isLeft = false;
					} else if (block[select_i + 1][select_j].index != 0
							&& block[select_i + 1][select_j].index != 2
							&& block[select_i + 1][select_j].index != 4

							) {

						if (block[select_i][select_j].index != 11
								&& (block[select_i + 1][select_j].index == 20
								| block[select_i + 1][select_j].index == 22
								|| block[select_i + 1][select_j].index == 24
								|| block[select_i + 1][select_j].index == 28)) {
							block[select_i + 1][select_j].index = block[select_i + 1][select_j].index % 20;
							block[select_i][select_j].index = 11;

							block[select_i + 1][select_j].y_cor = (select_i + 1)
									* blockH + topgap;

							block[select_i][select_j].y_cor = block[select_i + 1][select_j].y_cor
									- blockH;
							if (select_i < row - 1) {
								select_i = select_i + 1;

							}
							checkChain(select_i,select_j);
						} else if (block[select_i + 1][select_j].index == 31
								| block[select_i + 1][select_j].index == 33
								|| block[select_i + 1][select_j].index == 35) {

							int tempValue1 = block[select_i + 1][select_j].index;
							block[select_i + 1][select_j].index = block[select_i][select_j].index;
							int tempValue = block[select_i][select_j].index;
							block[select_i][select_j].index = 11;
							System.out
							.println("kkkkkkkkkkkkkkkkkkkkkkkkkk");

							block[select_i + 1][select_j].index = 11;

							int rowFind = rowFind(tempValue1 - 1);
							int colFind = colFind(tempValue1 - 1);

							specialCounterRow = rowFind;
							specialCounterCol = colFind;

							block[rowFind][colFind].index = tempValue;
							checkChain(select_i, select_j);
							isWork = true;
						}
					} else {

						// Any other piece below, that is a 0, 2 or 4 off target: the moving piece
						// takes that cell, the covered index is saved, and the selection follows
						// down one row. Example: a 2 dropping onto a 0 at (5, 3) leaves (5, 3)
						// showing 2 with (5, 3, 0) saved.
						Block block1 = new Block(select_i + 1, select_j,
								block[select_i + 1][select_j].index);
						block[select_i + 1][select_j].index = block[select_i][select_j].index;
						vact.addElement(block1);
						block[select_i][select_j].index = 11;

						if (select_i < row - 1) {
							select_i = select_i + 1;

						}
						checkChain(select_i,select_j);

					}
					isLeft = false;
				}
			} else if (select_j > 0
					&& (block[select_i][select_j - 1].index == 0

					| block[select_i][select_j - 1].index == 1
					| block[select_i][select_j - 1].index == 2
					| block[select_i][select_j - 1].index == 3
					| block[select_i][select_j - 1].index == 4 | block[select_i][select_j - 1].index == 5)

					&& !isNextElement(select_i, select_j - 1))

			{
				if ((select_j - 1) > 0
						&& block[select_i][select_j].x_cor > block[select_i][select_j - 1].x_cor) {
					block[select_i][select_j].x_cor -= speed;
				} else {

					// On arrival the neighbour's index is saved and replaced by the piece, and the
					// old cell gets its own saved index or 11. The new entry is appended before
					// the old one is removed, so vactCount - 1 still points at the old entry.
					if (isVactSearch()) {
						Block block1 = new Block(select_i, select_j - 1,
								block[select_i][select_j - 1].index);
						vact.addElement(block1);

						block[select_i][select_j - 1].index = block[select_i][select_j].index;
						block[select_i][select_j].index = vactIndex;

						block[select_i][select_j - 1].x_cor = (select_j - 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
								+ 1 * blockW;
						checkChain(select_i, select_j);

						vact.removeElementAt(vactCount - 1);

						isLeft = false;
					} else {

						Block block1 = new Block(select_i, select_j - 1,
								block[select_i][select_j - 1].index);
						vact.addElement(block1);

						block[select_i][select_j - 1].index = block[select_i][select_j].index;
						block[select_i][select_j].index = 11;

						block[select_i][select_j - 1].x_cor = (select_j - 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
								+ 1 * blockW;

						isLeft = false;
					}
					if (select_j > 0) {
						select_j = select_j - 1;
					}

					checkChain(select_i,select_j);

				}

			} else if (select_j > 0
					&& (block[select_i][select_j - 1].index == 20
					| block[select_i][select_j - 1].index == 22
					| block[select_i][select_j - 1].index == 24
					| block[select_i][select_j - 1].index == 28)

					) {
				if (block[select_i][select_j].x_cor > block[select_i][select_j - 1].x_cor) {
					block[select_i][select_j].x_cor -= speed;
				} else {
					// The piece is absorbed into the 20 to 28 neighbour (index % 20), and its old
					// cell gets back a saved index or 11. The selection then moves onto the
					// converted cell.
					if (isVactSearch()) {
						block[select_i][select_j - 1].index = block[select_i][select_j - 1].index % 20;
						block[select_i][select_j].index = vactIndex;

						block[select_i][select_j - 1].x_cor = (select_j - 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
								+ 1 * blockW;
						checkChain(select_i,select_j);
						vact.removeElementAt(vactCount - 1);
						isLeft = false;
					} else {
						block[select_i][select_j - 1].index = block[select_i][select_j - 1].index % 20;
						block[select_i][select_j].index = 11;

						block[select_i][select_j - 1].x_cor = (select_j - 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
								+ 1 * blockW;

						isLeft = false;
					}

					if (select_j > 0) {
						select_j = select_j - 1;
					}
					checkChain(select_i,select_j);
				}

			}

			else if (select_j > 0
					&& (block[select_i][select_j - 1].index == 31

					|| block[select_i][select_j - 1].index == 33
					|| block[select_i][select_j - 1].index == 35)) {

				if ((select_j - 1) > 0
						&& block[select_i][select_j].x_cor > block[select_i][select_j - 1].x_cor) {
					block[select_i][select_j].x_cor -= speed;
				} else {
					// Sideways entry into 31, 33 or 35, as in gameDraw1, except that the cell left
					// behind may get back a saved index.
					if (isVactSearch()) {
						int tempValue1 = block[select_i][select_j - 1].index;
						block[select_i][select_j - 1].index = block[select_i][select_j].index;
						int tempValue = block[select_i][select_j].index;
						block[select_i][select_j].index = vactIndex;
						block[select_i][select_j - 1].index = 11;

						int rowFind = rowFind(tempValue1 - 1);
						int colFind = colFind(tempValue1 - 1);

						specialCounterRow = rowFind;
						specialCounterCol = colFind;

						block[rowFind][colFind].index = tempValue;
						block[select_i][select_j - 1].x_cor = (select_j - 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
								+ (1 * blockW);
						checkChain(select_i,select_j);
						vact.removeElementAt(vactCount - 1);
						isWork = true;
						isLeft = false;

					} else {
						int tempValue1 = block[select_i][select_j - 1].index;
						block[select_i][select_j - 1].index = block[select_i][select_j].index;
						int tempValue = block[select_i][select_j].index;
						block[select_i][select_j].index = 11;
						System.out
						.println("kkkkkkkkkkkkkkkkkkkkkkkkkk");

						block[select_i][select_j - 1].index = 11;

						int rowFind = rowFind(tempValue1 - 1);
						int colFind = colFind(tempValue1 - 1);

						specialCounterRow = rowFind;
						specialCounterCol = colFind;

						block[rowFind][colFind].index = tempValue;
						block[select_i][select_j - 1].x_cor = (select_j - 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j - 1].x_cor
								+ (1 * blockW);
						checkChain(select_i,select_j);
						isWork = true;
						isLeft = false;

					}
				}

			}
			isTouchEnable = true;
		}
		else if (isRight == true) {
			isTouchEnable = false;
			if (select_j < (col - 1) && block[select_i][select_j + 1].index == 11) {

				// Right moves mirror the left ones: the piece slides while its x_cor is below the
				// neighbour's and the selection steps to select_j + 1.
				if (block[select_i][select_j].x_cor < block[select_i][select_j + 1].x_cor) {
					block[select_i][select_j].x_cor += speed;
				} else {
					if (vact.size() > 0 && isVactSearch()) {
						block[select_i][select_j + 1].index = block[select_i][select_j].index;

						block[select_i][select_j + 1].x_cor = ((select_j + 1)
								* blockW + leftgap);
						block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
								- 1 * blockW;
						checkChain(select_i,select_j);
						block[select_i][select_j].index = vactIndex;
						vact.removeElementAt(vactCount - 1);

					} else {
						int temp = block[select_i][select_j].index;
						System.out.println("Temp="

								+ temp);
						block[select_i][select_j].index = block[select_i][select_j + 1].index;
						block[select_i][select_j + 1].index = temp;

						System.out.println("SSSSSSSSSS"

								+ block[select_i][select_j].index);

						block[select_i][select_j + 1].x_cor = (select_j + 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
								- 1 * blockW;

						checkChain(select_i,select_j);
					}

					if (select_j < col - 1) {
						select_j = select_j + 1;
					}

					if (block[select_i][select_j].index != 11
							&& block[select_i + 1][select_j].index == 11) {
						isDown = true;
						checkChain(select_i + 1,select_j);

					} else if (isNextElement(select_i + 1, select_j)
							&& (block[select_i + 1][select_j].index == 0
							| block[select_i + 1][select_j].index == 2
							| block[select_i + 1][select_j].index == 4)) {
						isRight = false;
					} else if (block[select_i + 1][select_j].index != 0
							&& block[select_i + 1][select_j].index != 2
							&& block[select_i + 1][select_j].index != 4) {

						if (block[select_i][select_j].index != 11
								&& (block[select_i + 1][select_j].index == 20
								| block[select_i + 1][select_j].index == 22
								|| block[select_i + 1][select_j].index == 24
								|| block[select_i + 1][select_j].index == 28)) {
							block[select_i + 1][select_j].index = block[select_i + 1][select_j].index % 20;
							block[select_i][select_j].index = 11;

							block[select_i + 1][select_j].y_cor = (select_i + 1)
									* blockH + topgap;

							block[select_i][select_j].y_cor = block[select_i + 1][select_j].y_cor
									- blockH;
							if (select_i < row - 1) {
								select_i = select_i + 1;

							}
							checkChain(select_i,select_j);
						} else if (block[select_i + 1][select_j].index == 31
								| block[select_i + 1][select_j].index == 33
								|| block[select_i + 1][select_j].index == 35) {

							int tempValue1 = block[select_i + 1][select_j].index;
							block[select_i + 1][select_j].index = block[select_i][select_j].index;
							int tempValue = block[select_i][select_j].index;
							block[select_i][select_j].index = 11;

							block[select_i + 1][select_j].index = 11;

							int rowFind = rowFind(tempValue1 - 1);
							int colFind = colFind(tempValue1 - 1);

							specialCounterRow = rowFind;
							specialCounterCol = colFind;

							block[rowFind][colFind].index = tempValue;
							checkChain(select_i, select_j);
							isWork = true;
						}
					} else {

						Block block1 = new Block(select_i + 1, select_j,
								block[select_i + 1][select_j].index);
						block[select_i + 1][select_j].index = block[select_i][select_j].index;
						vact.addElement(block1);
						block[select_i][select_j].index = 11;

						if (select_i < row - 1) {
							select_i = select_i + 1;

						}
						checkChain(select_i,select_j);

					}
					isRight = false;
				}
			}

			else if (select_j < (col - 1)
					&& (block[select_i][select_j + 1].index == 0

					| block[select_i][select_j + 1].index == 1
					| block[select_i][select_j + 1].index == 2
					| block[select_i][select_j + 1].index == 3
					| block[select_i][select_j + 1].index == 4 | block[select_i][select_j + 1].index == 5)
					&& !isNextElement(select_i, select_j + 1)) {

				if (block[select_i][select_j].x_cor < block[select_i][select_j + 1].x_cor) {
					block[select_i][select_j].x_cor += speed;
				} else {

					if (isVactSearch()) {
						Block block1 = new Block(select_i, select_j + 1,
								block[select_i][select_j + 1].index);
						vact.addElement(block1);

						block[select_i][select_j + 1].index = block[select_i][select_j].index;
						block[select_i][select_j].index = vactIndex;

						block[select_i][select_j + 1].x_cor = (select_j + 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
								- 1 * blockW;

						checkChain(select_i,select_j);

						vact.removeElementAt(vactCount - 1);

						isRight = false;
					} else {

						Block block1 = new Block(select_i, select_j + 1,
								block[select_i][select_j + 1].index);
						vact.addElement(block1);

						block[select_i][select_j + 1].index = block[select_i][select_j].index;
						block[select_i][select_j].index = 11;
						block[select_i][select_j + 1].x_cor = (select_j + 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
								- 1 * blockW;
						isRight = false;
					}
					if (select_j < col - 1) {
						select_j = select_j + 1;

					}
					checkChain(select_i,select_j);
				}

			}

			else if (select_j < (col - 1)
					&& block[select_i][select_j + 1].index == 20

					|| block[select_i][select_j + 1].index == 22
					|| block[select_i][select_j + 1].index == 24
					|| block[select_i][select_j + 1].index == 28) {
				if (block[select_i][select_j].x_cor < block[select_i][select_j + 1].x_cor) {
					block[select_i][select_j].x_cor += speed;
				} else {
					if (isVactSearch()) {
						block[select_i][select_j + 1].index = block[select_i][select_j + 1].index % 20;
						block[select_i][select_j].index = vactIndex;

						block[select_i][select_j + 1].x_cor = (select_j + 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
								- 1 * blockW;

						checkChain(select_i,select_j);
						vact.removeElementAt(vactCount - 1);
					} else {
						block[select_i][select_j + 1].index = block[select_i][select_j + 1].index % 20;
						block[select_i][select_j].index = 11;

						block[select_i][select_j + 1].x_cor = (select_j + 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
								- 1 * blockW;
					}

					if (select_j < col - 1) {
						select_j = select_j + 1;

					}
					isRight = false;
					checkChain(select_i,select_j);
				}

			}

			else if (select_j < (col - 1)
					&& block[select_i][select_j + 1].index == 31

					|| block[select_i][select_j + 1].index == 33
					|| block[select_i][select_j + 1].index == 35) {

				if (block[select_i][select_j].x_cor < block[select_i][select_j + 1].x_cor) {
					block[select_i][select_j].x_cor += speed;
				} else {
					if (isVactSearch()) {
						int tempValue1 = block[select_i][select_j + 1].index;
						block[select_i][select_j + 1].index = block[select_i][select_j].index;
						int tempValue = block[select_i][select_j].index;
						block[select_i][select_j].index = vactIndex;

						block[select_i][select_j + 1].index = 11;

						int rowFind = rowFind(tempValue1 - 1);
						int colFind = colFind(tempValue1 - 1);

						specialCounterRow = rowFind;
						specialCounterCol = colFind;

						block[rowFind][colFind].index = tempValue;
						block[select_i][select_j + 1].x_cor = (select_j + 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
								- 1 * blockW;
						checkChain(select_i,select_j);
						vact.removeElementAt(vactCount - 1);
						isWork = true;
						isRight = false;

					} else {
						int tempValue1 = block[select_i][select_j + 1].index;
						block[select_i][select_j + 1].index = block[select_i][select_j].index;
						int tempValue = block[select_i][select_j].index;
						block[select_i][select_j].index = 11;
						block[select_i][select_j + 1].index = 11;

						int rowFind = rowFind(tempValue1 - 1);
						int colFind = colFind(tempValue1 - 1);

						specialCounterRow = rowFind;
						specialCounterCol = colFind;

						block[rowFind][colFind].index = tempValue;
						block[select_i][select_j + 1].x_cor = (select_j + 1)
								* blockW + leftgap;
						block[select_i][select_j].x_cor = block[select_i][select_j + 1].x_cor
								- (1 * blockW);
						checkChain(select_i,select_j);
						isWork = true;
						isRight = false;

					}

				}

			}
			isTouchEnable = true;
		} else if (isDown == true) {
			isTouchEnable = false;
			// Counts count1 from temp1 on the first frame of the fall, as in gameDraw1.
			if (isFor == true) {
				count1 = 0;

				for (int i = select_i; i < row; i++) {
					if (temp1[i][select_j] == 1) {
						count1++;
					}
				}
			}
			isFor = false;

			if ((select_i < row - 1)
					&& block[select_i + count1 - 1][select_j].index == 20
					|| block[select_i + count1 - 1][select_j].index == 22

					|| block[select_i + count1 - 1][select_j].index == 24
					|| block[select_i + count1 - 1][select_j].index == 28) {
				if (block[select_i][select_j].y_cor < block[select_i + count1][select_j].y_cor) {
					block[select_i][select_j].y_cor += speed;
				} else {
					block[select_i + count1 - 1][select_j].index = block[select_i
							+ count1 - 1][select_j].index % 20;
					block[select_i][select_j].index = 11;

					block[select_i + count1][select_j].y_cor = (select_i + count1)
							* blockH + topgap;
					block[select_i][select_j].y_cor = block[select_i + count1][select_j].y_cor
							- (count1 * blockH);
					if (select_i < row - 1) {
						select_i = select_i + count1 - 1;

					}

					checkChain(select_i,select_j);
					isDown = false;
					isTouchEnable = true;
					isFor = true;

				}

			} else if (block[select_i + 1][select_j].index == 11) {
				if (block[select_i + count1 - 1][select_j].index != 20
						&& block[select_i + count1 - 1][select_j].index != 22
						&& block[select_i + count1 - 1][select_j].index != 24
						&& block[select_i + count1 - 1][select_j].index != 28

						) {

					if (block[select_i][select_j].y_cor < block[select_i
							+ count1][select_j].y_cor) {
						block[select_i][select_j].y_cor += speed;
					} else {
						// If the landing cell is free this is a plain swap. Otherwise its index is
						// saved in vact and the falling piece covers it, as with sideways moves.
						if (block[select_i + count1 - 1][select_j].index == 11) {
							int temp = block[select_i][select_j].index;
							block[select_i][select_j].index = block[select_i
									+ count1 - 1][select_j].index;
							block[select_i + count1 - 1][select_j].index = temp;

							block[select_i + count1][select_j].y_cor = (select_i + count1)
									* blockH + topgap;
							block[select_i][select_j].y_cor = block[select_i
									+ count1][select_j].y_cor - (count1 * blockH);
							if (select_i < row - 1) {
								select_i = select_i + count1 - 1;

							}
							checkChain(select_i, select_j);
							isDown = false;
							isTouchEnable = true;
							isFor = true;
						} else

						{
							Block blockw = new Block(
									select_i + count1 - 1,
									select_j,
									block[select_i + count1 - 1][select_j].index);

							block[select_i + count1 - 1][select_j].index = block[select_i][select_j].index;
							vact.addElement(blockw);
							block[select_i][select_j].index = 11;

							block[select_i + count1][select_j].y_cor = (select_i + count1)
									* blockH + topgap;
							block[select_i][select_j].y_cor = block[select_i
									+ count1][select_j].y_cor - (count1 * blockH);
							if (select_i < row - 1) {
								select_i = select_i + count1 - 1;

							}
							checkChain(select_i, select_j);
							isTouchEnable = true;
							isFor = true;
							isDown = false;

						}
					}
				}
			}

		}

	}

	void checkPosition() {
		for (int i = 0; i < vact.size(); i++) {
		}
	}

	/**
	 * Resets the reach map to 999 over the active row by col area before each checkChain.
	 */
	private void initarr() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				temp1[i][j] = 999;
			}
		}
	}

	// Marks in temp1 the cells reachable from (r, c) in the four directions
	private void checkChain(int r, int c) {
		// Only four straight rays are traced, with no turns. The exception is caught and printed,
		// so marks made before a failing read stay in temp1.
		try {
			initarr();
			temp1[r][c] = 1;

			// For the index-8 piece each ray passes cells holding 1, 3, 5, 11, 20 to 28, 31, 33 or
			// 35, and stops at the first cell with any other index, such as 0, 2, 4, 10 or 30.
			if (block[r][c].index == 8) // specials
			{
				for (int i = r; i < row; i++) {
					if (i + 1 < row) {
						if (block[i + 1][c].index == 31
								| block[i + 1][c].index == 33
								|| block[i + 1][c].index == 35
								| block[i + 1][c].index == 20
								| block[i + 1][c].index == 22
								| block[i + 1][c].index == 24
								| block[i + 1][c].index == 28
								| block[i + 1][c].index == 11
								| block[i + 1][c].index == 1
								| block[i + 1][c].index == 3
								| block[i + 1][c].index == 5) {
							temp1[i + 1][c] = 1;

						} else {
							break;
						}
					}
				}
				// UP Side Special
				for (int i = r; i > 0; i--) {
					if (i > 0) {
						if (block[i - 1][c].index == 31
								| block[i - 1][c].index == 33
								|| block[i - 1][c].index == 35
								| block[i - 1][c].index == 20
								| block[i - 1][c].index == 22
								| block[i - 1][c].index == 24
								| block[i - 1][c].index == 28
								| block[i - 1][c].index == 11
								| block[i - 1][c].index == 1
								| block[i - 1][c].index == 3
								| block[i - 1][c].index == 5) {
							temp1[i - 1][c] = 1;
						} else {
							break;
						}
					}
				}
				// Right Side

				for (int j = c; j < col; j++) {
					if ((j + 1) < col) {
						if (block[r][j + 1].index == 31
								| block[r][j + 1].index == 33
								|| block[r][j + 1].index == 35
								| block[r][j + 1].index == 20
								| block[r][j + 1].index == 22
								| block[r][j + 1].index == 24
								| block[r][j + 1].index == 28
								| block[r][j + 1].index == 11
								| block[r][j + 1].index == 1
								| block[r][j + 1].index == 3
								| block[r][j + 1].index == 5) {
							temp1[r][j + 1] = 1;
						} else {
							break;
						}
					}
				}

				// Left Side

				for (int j = c; j > 0; j--) {
					if (j > 0) {
						if (block[r][j - 1].index == 31
								| block[r][j - 1].index == 33
								|| block[r][j - 1].index == 35
								| block[r][j - 1].index == 20
								| block[r][j - 1].index == 22
								| block[r][j - 1].index == 24
								| block[r][j - 1].index == 28
								| block[r][j - 1].index == 11
								| block[r][j - 1].index == 1
								| block[r][j - 1].index == 3
								| block[r][j - 1].index == 5) {
							temp1[r][j - 1] = 1;
						} else {
							break;
						}
					}
				}

			} else // Non specials
			{
				// Other pieces pass through 0 to 5, 11, 20 to 28 and 31 to 35. On the vertical
				// rays a 0, 2 or 4 standing on a target is passed but left unmarked, while the
				// horizontal rays mark it. Example: below (3, c) come 11, a 0 on a target, 11,
				// then 10; rows 3, 4 and 6 are marked and the ray stops at the 10.
				for (int i = r; i < row; i++) {
					if (i + 1 < row)
						if (block[i + 1][c].index != 31
								&& block[i + 1][c].index != 33
								&& block[i + 1][c].index != 35
								&& block[i + 1][c].index != 20
								&& block[i + 1][c].index != 22
								&& block[i + 1][c].index != 24
								&& block[i + 1][c].index != 28
								&& block[i + 1][c].index != 0
								&& block[i + 1][c].index != 1
								&& block[i + 1][c].index != 2
								&& block[i + 1][c].index != 3
								&& block[i + 1][c].index != 4
								&& block[i + 1][c].index != 5
								&& block[i + 1][c].index != 11) {

							break;
						}

					if (i + 1 < row) {

						if (((block[i + 1][c].index == 0

								|| block[i + 1][c].index == 2 | block[i + 1][c].index == 4)

								&& (gameMatrix.tempMatrix[i + 1][c] == 1
								| gameMatrix.tempMatrix[i + 1][c] == 3 || gameMatrix.tempMatrix[i + 1][c] == 5))) {

						} else {

							temp1[i + 1][c] = 1;

						}
					}

				}
				// UP Side
				for (int i = r; i > 0; i--) {

					if (i > 0)
						if (block[i - 1][c].index != 31
								&& block[i - 1][c].index != 33
								&& block[i - 1][c].index != 35
								&& block[i - 1][c].index != 20
								&& block[i - 1][c].index != 22
								&& block[i - 1][c].index != 24
								&& block[i - 1][c].index != 28
								&& block[i - 1][c].index != 0
								&& block[i - 1][c].index != 1
								&& block[i - 1][c].index != 2
								&& block[i - 1][c].index != 3
								&& block[i - 1][c].index != 4
								&& block[i - 1][c].index != 5
								&& block[i - 1][c].index != 11) {

							break;
						}

					if (i > 0) {

						if (((block[i - 1][c].index == 0

								|| block[i - 1][c].index == 2 || block[i - 1][c].index == 4)

								&& (gameMatrix.tempMatrix[i - 1][c] == 1
								| gameMatrix.tempMatrix[i - 1][c] == 3 || gameMatrix.tempMatrix[i - 1][c] == 5))) {

						} else {
							temp1[i - 1][c] = 1;
						}
					}

				}
				// Right Side
				for (int j = c; j < col; j++) {

					if ((j + 1) < col) {
						if (block[r][j + 1].index != 31
								&& block[r][j + 1].index != 33
								&& block[r][j + 1].index != 35
								&& block[r][j + 1].index != 20
								&& block[r][j + 1].index != 22
								&& block[r][j + 1].index != 24
								&& block[r][j + 1].index != 28
								&& block[r][j + 1].index != 0
								&& block[r][j + 1].index != 1
								&& block[r][j + 1].index != 2
								&& block[r][j + 1].index != 3
								&& block[r][j + 1].index != 4
								&& block[r][j + 1].index != 5
								&& block[r][j + 1].index != 11)

						{

							break;

						} else {
							temp1[r][j + 1] = 1;
						}
					}

				}

				// Left Side
				for (int j = c; j > 0; j--) {

					if (j > 0) {
						if (block[r][j - 1].index != 31
								&& block[r][j - 1].index != 33
								&& block[r][j - 1].index != 35
								&& block[r][j - 1].index != 20
								&& block[r][j - 1].index != 22
								&& block[r][j - 1].index != 24
								&& block[r][j - 1].index != 28
								&& block[r][j - 1].index != 0
								&& block[r][j - 1].index != 1
								&& block[r][j - 1].index != 2
								&& block[r][j - 1].index != 3
								&& block[r][j - 1].index != 4
								&& block[r][j - 1].index != 5
								&& block[r][j - 1].index != 11)

						{

							break;

						} else {
							temp1[r][j - 1] = 1;
						}
					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same test as isNextElement: true when the layout value at (x1, y1) is 1, 3 or 5.
	 */
	boolean isNextElementForColumn(int x1, int y1) {
		boolean notWorking = false;
		if (gameMatrix.tempMatrix[x1][y1] == 1) {
			notWorking = true;

		} else if (gameMatrix.tempMatrix[x1][y1] == 3) {
			notWorking = true;
		} else if (gameMatrix.tempMatrix[x1][y1] == 5) {
			notWorking = true;
		}

		return notWorking;

	}

	/**
	 * True when the layout value at (x1, y1) is 1, 3 or 5, the target cells.
	 */
	boolean isNextElement(int x1, int y1)

	{
		boolean notWorking = false;
		if (gameMatrix.tempMatrix[x1][y1] == 1) {
			notWorking = true;

		} else if (gameMatrix.tempMatrix[x1][y1] == 3) {
			notWorking = true;
		} else if (gameMatrix.tempMatrix[x1][y1] == 5) {
			notWorking = true;
		}

		return notWorking;

	}

	/**
	 * Turns each piece standing on its own target into 10: 0 on 1, 2 on 3 and 4 on 5, because
	 * index + 1 must equal the layout value. A cell counts once, since 10 + 1 never matches.
	 * selecter is reset only in resetGameLevel, so the return value is the total reached in this
	 * level, not in this frame.
	 */
	int generateStone() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (gameMatrix.tempMatrix[i][j] == 1
						|| gameMatrix.tempMatrix[i][j] == 3
						|| gameMatrix.tempMatrix[i][j] == 5) {
					if (block[i][j].index + 1 == gameMatrix.tempMatrix[i][j]) {
						block[i][j].index = 10;
						selecter++;
					}
				}

			}
		}
		return selecter;
	}

	/**
	 * Drops pieces 0, 2, 4 and 8 into a free cell directly below, one row per step with y snapped
	 * to the grid and no slide. It reads the row below each cell, so row must stay below maxRow. A
	 * piece resting on a 0, 2 or 4 off target is folded into it: its own cell becomes 11 and its
	 * index is saved for the lower cell, to return when the lower piece leaves.
	 */
	void setBlockPosition() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {

				if (block[i][j] != null && (block[i][j].index == 0 | block[i][j].index == 2)
						|| block[i][j].index == 4
						|| block[i][j].index == 8)
				{
					// Outside a pass-through a piece falls only if it shares neither row nor
					// column with the selection, so the selected piece and anything in its row or
					// column wait for gameDraw's own fall.
					if ((!isWork)
							&& ((block[i + 1][j].index == 11) && (i != select_i && j != select_j))) {
						int temp = block[i][j].index;
						block[i][j].index = block[i + 1][j].index;
						block[i + 1][j].index = temp;
						block[i + 1][j].y_cor = (i + 1) * blockH + topgap;
						block[i][j].y_cor = block[i + 1][j].y_cor - blockH;
						counter1 = 0;

					} else if (isWork && block[i + 1][j].index == 11) {
						counter1++;
						int temp = block[i][j].index;
						block[i][j].index = block[i + 1][j].index;
						block[i + 1][j].index = temp;
						block[i + 1][j].y_cor = (i + 1) * blockH + topgap;
						block[i][j].y_cor = block[i + 1][j].y_cor - blockH;
					}
				}

				// Example: a 2 at (4, j) over a 0 at (5, j) off target. (4, j) becomes 11 and (5,
				// j, 2) is saved, while the 0 stays visible.
				if ((block[i][j].index == 0 || block[i][j].index == 2 || block[i][j].index == 4)
						&& ((block[i + 1][j].index == 0
								|| block[i + 1][j].index == 2 || block[i + 1][j].index == 4))
						&& !isNextElement(i + 1, j)) {
					Block block1 = new Block(i + 1, j, block[i][j].index);
					vact.addElement(block1);
					block[i][j].index = 11;

					block[i + 1][j].y_cor = (i + 1) * blockH + topgap;
					block[i][j].y_cor = block[i + 1][j].y_cor - blockH;
				}

			}
		}
	}

	/**
	 * Returns the last row that contains cellIndex, scanning top to bottom. colFind returns the
	 * first matching column in that same row, so the pair names one cell. When nothing matches,
	 * both return 0, the same as a match at row 0 or column 0.
	 */
	int rowFind(int cellIndex) {
		int found = 0;

		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (block[i][j].index == cellIndex) {
					found = i;

					break;

				}

			}
		}
		return found;

	}

	int colFind(int cellIndex) {
		int found = 0;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (block[i][j].index == cellIndex) {
					found = j;
					break;

				}

			}
		}
		return found;

	}

	/**
	 * Each event first goes to the handler of the first page flag that is set. Then, if touch was
	 * on, play handling runs: down selects a piece or hits pause, up turns a swipe into a move
	 * flag or a tap on the stone, and the level-cleared screen gets its taps. It always returns
	 * true, so the later events of a gesture keep arriving.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Rebuilt for each event at the spot where gamePlay draws the retry image.
		pause = new Rect((int) (displayW * .97f - LoadImage.pause.getWidth()),
				(int) (displayH * .01f),
				(int) (displayW * .97f),
				(int) (displayH * .01f + LoadImage.pause.getHeight()));
		// Read before the page handlers: Continue on the pause overlay enables touch again, and its
		// release must not reach the board as a swipe.
		boolean touchEnable = isTouchEnable;

		if (isexitpage == true) {
			quitePage.exitTouch(event);
		} else if (isSettingPage) {
			settingPage.settingtouch(event);

		} else if (isOptionPage == true) {
			System.out.println(" Option Touch **************************");
			optionsPage.optionTouch(event);
		}

		else if (ishomepage == true) {
			mainPage.homeTouch(event);
		}

		else if (isPageLevel == true) {
			levelPage.onTouchEvent(event);

		} else if (isBackButtonPress == true) {
			backButtonPage.backtouch(event);
		}

		// The board touch handling below runs after the page handler above whenever touch was
		// enabled when the event came, whichever page is showing.
		if (touchEnable) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				downX = (int) event.getX();
				downY = (int) event.getY();
				dragStartX = (int) event.getX();
				dragStartY = (int) event.getY();
				// backmove is set while the cleared screen shows, which stops selection and pause
				// hits.
				if (backmove == false) {
					downX = (int) event.getX();
					downY = (int) event.getY();
					down_x = (int) ((event.getX()));
					down_y = (int) ((event.getY()));
					// While the selected piece is still sliding between two cells, it stays the
					// selection and its move flags stay set until it arrives.
					boolean resting = block[select_i][select_j] == null
							|| Math.abs(block[select_i][select_j].x_cor - (select_j * blockW + leftgap)) < 1;

					for (int i = 0; i < row; i++) {
						for (int j = 0; j < col; j++) {

							if (select_i > -1 && select_j > -1 && resting) {

								// Only cells holding 0, 2 or 4 become the selection here.
								// Rerunning checkChain keeps temp1 matched to the new selection
								// before any fall counts it.
								if (block[i][j] != null
										&& block[i][j].index != 8
										&& (block[i][j].index == 0 || block[i][j].index == 2 || block[i][j].index == 4)
										&& block[i][j].rect
												.contains((int) (down_x),
														(int) (down_y))) {

									isLeft = false;
									isRight = false;
									isLeft1 = false;
									isRight1 = false;

									isWorkingWithSingle = false;
									select_i = i;
									select_j = j;
									System.out.println("if parrt");
									checkChain(select_i,select_j);
								}

							}
							// An index-8 piece under the finger becomes the selection, with
							// isWorkingWithSingle set.
							if (block[i][j] != null
									&& block[i][j].index == 8 && resting
									&& block[i][j].rect.contains((int) (down_x),
											(int) (down_y))) {

								isLeft = false;
								isRight = false;
								isLeft1 = false;
								isRight1 = false;
								System.out
										.println("45222222222222222222222222220000000000000");

								isWorkingWithSingle = true;
								select_i = i;
								select_j = j;
								System.out.println("Eals part");
								checkChain(select_i,select_j);
							}

							else if (block[i][j] != null
									&& block[i][j].index == 8) {
							}

						}
					}
					// A pause hit only sets the request; the reset runs in onDraw on the next
					// frame.
					if (pause.contains(downX, downY)) {
						resetGameLevel = true;
						isTouchEnable = true;
					}

				}

				// The cleared screen gets the down position whatever backmove is.
				if (islevelCleared) {
					levelCleared.onTouchDown(downX, downY);
				}
				break;
			case MotionEvent.ACTION_UP:
				upX = (int) event.getX();
				dragEndX = (int) event.getX();
				upY = (int) event.getY();
				dragEndY = (int) event.getY();

				if (backmove == false) {
					// Index 8 at the selection routes this swipe to gameDraw1.
					if (block[select_i][select_j] != null
							&& block[select_i][select_j].index == 8) {
						isWorkingWithSingle = true;
					}
					up_x = (int) (event.getX());

					up_y = (int) (event.getY());

					// p is the vertical share of the swipe, dy over its length, from -1 to 1. A
					// tap with no movement gives 0 / 0, which is NaN, but then no quadrant test
					// below matches, so p is never compared.
					float p = (float) ((up_y - down_y) / Math.sqrt(((down_x - up_x) * (down_x - up_x))
							+ ((down_y - up_y) * (down_y - up_y))));

					// Down-right: a mostly horizontal swipe (p below root) moves right and a
					// steeper one is dropped. While backmove is false, each quadrant case ends
					// with break, which also skips the level-cleared handling below for that
					// event.
					if (down_y < up_y && down_x < up_x) {
						if (root > p) {
							System.out
									.println("Hello is Right is true................");
							if (block[select_i][select_j] != null
									&& block[select_i][select_j].index != 10) {
								isLeft = false;
								isLeft1 = false;

								// Index-8 pieces take the gameDraw1 path (isRight1, isLeft1).
								// Other pieces take gameDraw (isRight, isLeft).
								if (isWorkingWithSingle) {
									isRight1 = true;

								} else {
									isRight = true;
								}
								// moves counts each accepted swipe, including one the board then
								// cannot carry out.
								moves++;
							}
						}
						break;
					}

					// Up-left: p is negative here. When p is not below -root the swipe is mostly
					// horizontal, and the piece moves left.
					if (down_y > up_y && down_x > up_x) {

						if (!(-root > p)
								&& block[select_i][select_j] != null
								&& block[select_i][select_j].index != 10) {
							isRight = false;
							isRight1 = false;

							if (isWorkingWithSingle) {
								isLeft1 = true;
							} else {
								isLeft = true;
							}
							moves++;
						}
						break;
					}

					// Up-right, tested the same way, moves right.
					if (down_y > up_y && down_x < up_x) {
						if (!(-root > p)
								&& block[select_i][select_j] != null
								&& block[select_i][select_j].index != 10) {
							isLeft = false;
							isLeft1 = false;
							if (isWorkingWithSingle) {
								isRight1 = true;

							} else {
								isRight = true;
							}
							moves++;
						}
						break;
					}

					// Down-left moves left when the swipe is mostly horizontal.
					if ((down_y < up_y) && (down_x > up_x)) {

						if (root > p
								&& block[select_i][select_j] != null
								&& block[select_i][select_j].index != 10) {
							isRight = false;

							isRight1 = false;

							if (isWorkingWithSingle) {
								isLeft1 = true;
							} else {
								isLeft = true;
							}
							moves++;
						}
						break;
					}

					// Only a lift with no horizontal or no vertical travel reaches here, since
					// every diagonal broke out above. The rect matches where gamePlay draws the
					// stone.
					Rect stone = new Rect(
							(int) (displayW - leftgap * 0.5f - LoadImage.stone
									.getWidth() * 0.5f),
							(int) (topgap + blockH * 7),
							(int) (displayW - leftgap * 0.5f
									- LoadImage.stone.getWidth() * 0.5f + LoadImage.stone
									.getWidth()),
							(int) (topgap + blockH * 7)
									+ LoadImage.stone.getHeight());

					// A tap on the stone turns the selected piece into 10 when the selected cell
					// is not free, is not the index-8 piece, is not on a target and has no saved
					// index.
					if (stone.contains((int) (upX), (int) (upY))

					&& block[select_i][select_j] != null
							&& block[select_i][select_j].index != 11
							&& block[select_i][select_j].index != 8
							&& ((block[select_i][select_i].index + 1) != 1
									|| (block[select_i][select_i].index + 1) != 3 || (block[select_i][select_i].index + 1) != 5)
							&& !isNextElement(select_i, select_j)
							&& !isVactSearch()) {

						block[select_i][select_j].index = 10;

						System.out.println("Hello World");
					}

				}

				if (islevelCleared) {
					levelCleared.onTouchUp(upX, upY);
					// nextLevel runs here, inside the touch event, not in the draw path.
					if (goToNextLevel) {
						goToNextLevel = false;
						nextLevel();
					}

				}
				break;
			case MotionEvent.ACTION_MOVE:

				if (backmove == false) {
				}
				break;
			}

		}
		return true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the thread and blocks until it ends, retrying the join after interrupts, so the
		// thread has finished before the surface is released.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Loads levelno into gameMatrix after wrapping 61 to 1, then sets arr to -1 over row by col.
	 * Flags and counters are left alone; resetGameLevel resets those.
	 */
	public void gameLevel() {
		if (levelno == 61) {
			levelno = 1;
		}

		gameMatrix.getLevel(levelno);
		System.out.println("Row=" + row);
		System.out.println("col=" + col);
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				arr[i][j] = -1;
			}
		}
	}

	/**
	 * Advances levelno, raises AppActivity.gameLevel to match when it is lower, then loads the
	 * level. Play flags, selecter and vact are not reset here.
	 */
	public void nextLevel() {

		levelno = levelno + 1;
		System.out.println("level:"+levelno);
		if (levelno>AppActivity.gameLevel)
		{
			AppActivity.gameLevel++;
		}

		gameLevel();
	}

	/**
	 * Reloads the current level and returns play state to its start: flags cleared, touch on,
	 * selection at (0, 0), selecter and moves at 0, and vact emptied so no saved index carries
	 * over.
	 */
	private void resetGameLevel() {

		gameLevel();

		isBackButtonPress = false;
		isMyBannerShow = true;
		isLevelFailed = false;
		islevelCleared = false;
		isUpdate = true;
		isTouchEnable = true;
		backmove = false;
		select_i = select_j = 0;
		selecter = 0;
		moves = 0;
		vact.clear();
		vact.remove(vact);
	}

	/**
	 * Switches from play to the home page while holding the surface holder's monitor.
	 */
	public void cleanUp() {
		synchronized (mSurfaceHolder) {
			isPlayingMode = false;
			ishomepage = true;
		}
	}
}// Class.
