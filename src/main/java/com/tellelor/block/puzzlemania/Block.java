/*
 * Holds one board cell: the first constructor sets the grid position, screen coordinates, index,
 * hit rectangle and active flag, and the second sets only ii, jj and index_1, leaving the other
 * fields at their defaults.
 */
package com.tellelor.block.puzzlemania;

import android.graphics.Rect;

public class Block {

    boolean isMove=false,isActive;
    Rect rect;
    int index,row,col,ii,jj,index_1;
    float x_cor,y_cor;

    public Block(int row,int col,float x_cor,float y_cor,int index,Rect rect,boolean isActive){
        this.row=row;
        this.col=col;
        this.x_cor=x_cor;
        this.y_cor=y_cor;
        this.index=index;
        this.rect=rect;
        this.isActive=isActive;
    }
    public Block(int ii,int jj,int index_1){
        this.ii=ii;
        this.jj=jj;
        this.index_1=index_1;
    }
}
