/*
 * Hands Bitmap.createBitmap a rotation matrix, so the caller gets the bitmap turned by the given
 * degrees, filtered, clockwise on screen for positive values.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns the level page's arrow bitmap, as MainPage turns its art.
 */
public class Rotate {
	// Returns a copy of the bitmap rotated by the given number of degrees.
	public Bitmap getOrientedPhoto(Bitmap source, int orientation) {
		Matrix mtx = new Matrix();
		mtx.postRotate(orientation);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), mtx, true);
	}
}
