/*
 * Decodes the game's drawable resources and scales each to a size derived from the display and
 * block dimensions held in ApplicationView. The results go into static fields that drawing code
 * such as LevelCleared reads directly, with no accessor or null check. loadBitmap must run after
 * ApplicationView's sizes are set, because every target size is computed from them at call time.
 * Calling it again replaces every static bitmap and the img array.
 */
package com.tellelor.block.puzzlemania;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class LoadImage {
    Factor f = new Factor();
	/**
	 * Shared across all instances: whichever call to loadBitmap ran last decides every bitmap's
	 * size.
	 */
	public static Bitmap tag, levelpage, arrow, name, name1, option11,
			next,next1,retry1,play1,retry,play,option,moreapps,moreapps1, anim,right,
			level, level1,levellock, stone,menubar,menubar1,pause,home,home1;
	/**
	 * Sized to 13 slots by loadBitmap; only indices 0 to 11 are assigned there, so index 12 stays
	 * null.
	 */
	public static Bitmap img[] ;
	public static Bitmap red1,white1,gyello1,gray1;
	public static Bitmap round1, round2, round3;
    public static Bitmap roundsave1, roundsave2, roundsave3;
    public float screenHeight;
    public static float blockW,blockH;
    public float displayW;
    public float displayH;

    @SuppressWarnings("ResourceType")
	public  void loadBitmap(Context ctx) {
        blockH = ApplicationView.blockH;
        blockW = ApplicationView.blockW;
        // A new array is made on every call, so earlier references to the old img array keep the
        // old bitmaps.
        img=new Bitmap[13];
        // One pixel is added to each display dimension, so full-screen images such as levelpage
        // come out at 1081 by 1921 on a 1080 by 1920 display.
        displayW = ApplicationView.displayW+1;
        displayH = ApplicationView.displayH+1;
        tag = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tag);
        // The tag is 90% of the left gap wide and two blocks tall.
        tag = Bitmap.createScaledBitmap(tag, (int) (ApplicationView.leftgap * 0.9f), (int) (blockH * 2f), true);
        levelpage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.background);
        levelpage = Bitmap.createScaledBitmap(levelpage, (int) (displayW), (int) (displayH), true);
        arrow = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.right);
        arrow = Bitmap.createScaledBitmap(arrow, (int) (blockW), (int) (blockH*.70), true);
        name = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.name);
        name = Bitmap.createScaledBitmap(name, (int) (displayW), (int) (displayH), true);
        name1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.name);
        // name1 is scaled from the already scaled name bitmap to one block wider and taller than
        // the enlarged display size; the bitmap decoded just above is replaced.
        name1 = Bitmap.createScaledBitmap(name, (int) (displayW+blockW), (int) (displayH + blockH), true);
        anim = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.anim);
        // anim is a square whose side is the display height plus one.
        anim = Bitmap.createScaledBitmap(anim, (int) (displayH), (int) (displayH), true);
        level = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.unlock_level);
        // level and level1 come from the same resource at the same size of one and a half blocks
        // each way.
        level = Bitmap.createScaledBitmap(level, (int) (blockW*1.5), (int) (blockH*1.5), true);
        level1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.unlock_level);
        level1 = Bitmap.createScaledBitmap(level1, (int) (blockW*1.5), (int) (blockH*1.5), true);

		levellock = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levellock);
		levellock = Bitmap.createScaledBitmap(levellock, (int) (blockW*1.5), (int) (blockH*1.5), true);

        right = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.right);
        // right is a square a tenth of the display width, e.g. 108 pixels for a 1081 width.
        right = Bitmap.createScaledBitmap(right, (int) (displayW*.1), (int) (displayW*.1), true);
        stone = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.cartoon);
        // stone uses blockW for both sides, so it stays square even when blocks are not.
        stone = Bitmap.createScaledBitmap(stone, (int) (blockW*1.5), (int) (blockW*1.5), true);

        menubar= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
        // Menu bars are 30% of the display width by 15% of its height, in normal and pressed
        // variants.
        menubar = Bitmap.createScaledBitmap(menubar, (int) (displayW*.30), (int) (displayH*.15), true);

        menubar1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
        menubar1 = Bitmap.createScaledBitmap(menubar1, (int) (displayW*.30), (int) (displayH*.15), true);
		home = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home);
		// Each small icon from here through pause is a square 7% of the display width, e.g.
		// (int)(1081 * 0.07) = 75 pixels; LevelCleared relies on home and next being the same
		// size.
		home = Bitmap.createScaledBitmap(home, (int) (displayW*.07), (int) (displayW*.07), true);
		home1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home1);
		home1 = Bitmap.createScaledBitmap(home1, (int) (displayW*.07), (int) (displayW*.07), true);
		next= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.next);
		next = Bitmap.createScaledBitmap(next, (int) (displayW*.07), (int) (displayW*.07), true);
		next1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.next1);
		next1 = Bitmap.createScaledBitmap(next1, (int) (displayW*.07), (int) (displayW*.07), true);
		retry = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retry);
		retry = Bitmap.createScaledBitmap(retry, (int) (displayW*.07), (int) (displayW*.07), true);
		retry1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retry1);
		retry1 = Bitmap.createScaledBitmap(retry1, (int) (displayW*.07), (int) (displayW*.07), true);
		play= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play);
		play = Bitmap.createScaledBitmap(play, (int) (displayW*.07), (int) (displayW*.07), true);
		play1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play1);
		play1 = Bitmap.createScaledBitmap(play1, (int) (displayW*.07), (int) (displayW*.07), true);
		option = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.options);
		option = Bitmap.createScaledBitmap(option, (int) (displayW*.07), (int) (displayW*.07), true);

		option11 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.option1);
		option11 = Bitmap.createScaledBitmap(option11, (int) (displayW*.07), (int) (displayW*.07), true);

		moreapps = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapp);
		moreapps = Bitmap.createScaledBitmap(moreapps, (int) (displayW*.07), (int) (displayW*.07), true);

		moreapps1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapps);
		moreapps1 = Bitmap.createScaledBitmap(moreapps1, (int) (displayW*.07), (int) (displayW*.07), true);

        pause= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pause);
        pause = Bitmap.createScaledBitmap(pause, (int) (displayW*.07), (int) (displayW*.07), true);

		// Tile images are one block tall and five or three blocks wide, so a block width of 100
		// gives 500 or 300 pixels.
		img[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img);
		img[0] = Bitmap.createScaledBitmap(img[0], (int) (blockW*5), (int) blockH, true);
		img[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img1);
		img[1] = Bitmap.createScaledBitmap(img[1], (int) (blockW*3), (int) blockH, true);
		img[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img2);
		img[2] = Bitmap.createScaledBitmap(img[2], (int) (blockW*5), (int) blockH, true);
		img[3] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img3);
		img[3] = Bitmap.createScaledBitmap(img[3], (int) (blockW*3), (int) blockH, true);
		img[4] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img4);
		img[4] = Bitmap.createScaledBitmap(img[4], (int) (blockW*5), (int) blockH, true);
		img[5] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img5);
		img[5] = Bitmap.createScaledBitmap(img[5], (int) (blockW*3), (int) blockH, true);

		// Slots 6, 7, 9 and 11 all reuse the img5 resource scaled to a single block.
		img[6] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img5);
		img[6] = Bitmap.createScaledBitmap(img[6], (int) (blockW), (int) blockH, true);

        img[7] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img5);
        img[7] = Bitmap.createScaledBitmap(img[7], (int) (blockW), (int) blockH, true);


		img[8] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img88);
		img[8] = Bitmap.createScaledBitmap(img[8], (int) (blockW*5), (int) blockH, true);

		img[9] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img5);
		img[9] = Bitmap.createScaledBitmap(img[9], (int) (blockW), (int) blockH, true);

		img[10] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img10);
		// img10 is one pixel larger than a block each way.
		img[10] = Bitmap.createScaledBitmap(img[10], (int) (blockW+1), (int) (blockH+1), true);

		img[11] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img5);
		img[11] = Bitmap.createScaledBitmap(img[11], (int) (blockW), (int) blockH, true);



		// The coloured strips red1, white1, gray1 and gyello1 are each five blocks wide and one
		// block tall.
		red1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.red1);
		red1 = Bitmap.createScaledBitmap(red1, (int) (blockW*5), (int) blockH, true);
		
		white1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.white1);
		white1 = Bitmap.createScaledBitmap(white1, (int) (blockW*5), (int) (blockH ), true);
		
		gray1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gray1);
		gray1 = Bitmap.createScaledBitmap(gray1, (int) (blockW*5), (int) (blockH), true);
		
		gyello1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gyello1);
		gyello1 = Bitmap.createScaledBitmap(gyello1, (int) (blockW*5), (int) (blockH ), true);
		
		round1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.round1);
		// The round images are squares with a side of one block width.
		round1 = Bitmap.createScaledBitmap(round1, (int) (blockW ), (int) (blockW ), true);
		round2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.round2);
		round2 = Bitmap.createScaledBitmap(round2, (int) (blockW ), (int) (blockW ), true);
		round3 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.round3);
		round3 = Bitmap.createScaledBitmap(round3, (int) (blockW), (int) (blockW), true);
		
		roundsave1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.roundsave1);
		// The roundsave images are five blocks wide and one block tall, like the coloured strips.
		roundsave1 = Bitmap.createScaledBitmap(roundsave1, (int) (blockW*5), (int) (blockH), true);
		roundsave2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.roundsave2);
		roundsave2 = Bitmap.createScaledBitmap(roundsave2, (int) (blockW*5), (int) (blockH), true);
		roundsave3 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.roundsave3);
		roundsave3 = Bitmap.createScaledBitmap(roundsave3, (int) (blockW*5), (int) (blockH), true);


	}
}
