/*
 * Offers two helpers that divide a size by the display size and multiply it back.
 */
package com.tellelor.block.puzzlemania;

public class Factor {
    float widthFactor(float width) {
      return   (width /ApplicationView.displayW) * ApplicationView.displayW;
    }
    float heightFactor(float height) {
       return (height / ApplicationView.displayH) * ApplicationView.displayH;
    }
}
