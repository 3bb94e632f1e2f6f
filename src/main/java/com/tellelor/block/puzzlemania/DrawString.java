/*
 * Draws the level number and move count as outlined text in the screen's left gap.
 * drawlevelandmovetext reads the display size, gap width, level and moves from static
 * ApplicationView fields, configures two paints and draws each label twice. The first pass uses a
 * stroke paint for the outline and the second a white fill paint for the body. Nothing is cached
 * between calls except the two Paint objects, which are fully reconfigured each time.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class DrawString {
    public float blockW,blockH;
    Paint lp = new Paint();
    Paint wslp = new Paint();
    /**
     * Must be called with ApplicationView.ctx, displayH and leftgap already set, because every
     * size and position below is derived from them on each call.
     */
    public void drawlevelandmovetext(Canvas canvas) {
        blockW = ApplicationView.blockW;
        blockH = ApplicationView.blockH;

        lp.setTypeface(AppActivity.text);
        wslp.setTypeface(AppActivity.text);
        lp.setAntiAlias(true);
        lp.setSubpixelText(true);
        // lp is the outline paint: stroke style, width 2, the strokeColor resource; wslp keeps the
        // default fill style and is coloured white below.
        lp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        lp.setStyle(Paint.Style.STROKE);
        lp.setStrokeWidth(2);
        // Text height is a 24th of the display height, so on a 1920-pixel-tall display both paints
        // use 80.
        lp.setTextSize(ApplicationView.displayH / 24);
        wslp.setTextSize(ApplicationView.displayH / 24);
        wslp.setAntiAlias(true);
        wslp.setSubpixelText(true);
        wslp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));

            // Each string is drawn first with lp and then with wslp at the same point, so the
            // white fill covers the inside of the outline; reversing the order would hide the fill
            // under the stroke. X centres the text in the left gap: with leftgap 200 and a text
            // width of 80 it is 100 - 40 = 60. Y is a fixed fraction of display height: 0.20,
            // 0.29, 0.42 and 0.52 for the four lines.
            canvas.drawText(ApplicationView.ctx.getString(R.string.Level), (int) (ApplicationView.leftgap * .5 - lp.measureText(ApplicationView.ctx.getString(R.string.Level)) * .5), (float) (ApplicationView.displayH * .2), lp);
            canvas.drawText(ApplicationView.ctx.getString(R.string.Level), (int) (ApplicationView.leftgap * .5 - lp.measureText(ApplicationView.ctx.getString(R.string.Level)) * .5), (float) (ApplicationView.displayH * .2), wslp);

        // The level number is turned into a string by concatenation with an empty string and
        // measured with lp; wslp has the same size and typeface, so both passes line up.
        canvas.drawText(""+ApplicationView.levelno, (int) (ApplicationView.leftgap * .5 - lp.measureText(""+ApplicationView.levelno) * .5), (float) (ApplicationView.displayH * .29), lp);
        canvas.drawText(""+ApplicationView.levelno, (int) (ApplicationView.leftgap * .5 - lp.measureText(""+ApplicationView.levelno) * .5), (float) (ApplicationView.displayH * .29), wslp);


        canvas.drawText(ApplicationView.ctx.getString(R.string.moves), (int) (ApplicationView.leftgap * .5 - lp.measureText(ApplicationView.ctx.getString(R.string.moves)) * .5), (float) (ApplicationView.displayH * .42), lp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.moves), (int) (ApplicationView.leftgap * .5 - lp.measureText(ApplicationView.ctx.getString(R.string.moves)) * .5), (float) (ApplicationView.displayH * .42), wslp);


        canvas.drawText(""+ApplicationView.moves, (int) (ApplicationView.leftgap * .5 - lp.measureText(""+ApplicationView.moves) * .5), (float) (ApplicationView.displayH * .52), lp);
        canvas.drawText(""+ApplicationView.moves, (int) (ApplicationView.leftgap * .5 - lp.measureText(""+ApplicationView.moves) * .5), (float) (ApplicationView.displayH * .52), wslp);

        // These red, size displayH/20 settings stay on the paints only until the next call, which
        // resets stroke width, colour and size before drawing, so they do not change this method's
        // own output.
        lp.setStrokeWidth(0);
        wslp.setColor(Color.RED);
        lp.setColor(Color.RED);
        lp.setTextSize(ApplicationView.displayH/20);
        wslp.setTextSize(ApplicationView.displayH/20);
    }
}
