/*
 * Holds one square of a grid: its column and row indices, the rectangle it occupies, the paints
 * used to fill and outline it, and two flags, one for being selected and one marking a blocked
 * square that a path may not enter. Every field is a plain value behind a getter and setter. The
 * rect and paints stay null until set after construction, so code that draws a cell must set them
 * first.
 */
package org.valneno.sudoku3d;

import android.graphics.Paint;
import android.graphics.RectF;

public class Cell {
    private int indexX;
    private int indexY;
    private RectF rect;
    private Paint rectFillPaint;
    private Paint rectStrokePaint;
    private boolean select;
    private boolean impassable;
    /**
     * select always starts false; only impassable comes from the caller.
     */
    public  Cell(int indexX, int indexY, boolean impassable) {
        this.indexX = indexX;
        this.indexY = indexY;
        this.impassable = impassable;
        this.select = false;
    }

    public int getIndexX() {
        return indexX;
    }

    public void setIndexX(int indexX) {
        this.indexX = indexX;
    }

    public int getIndexY() {
        return indexY;
    }

    public void setIndexY(int indexY) {
        this.indexY = indexY;
    }

    public RectF getRect() {
        return rect;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public Paint getRectFillPaint() {
        return rectFillPaint;
    }

    public void setRectFillPaint(Paint rectFillPaint) {
        this.rectFillPaint = rectFillPaint;
    }

    public Paint getRectStrokePaint() {
        return rectStrokePaint;
    }

    public void setRectStrokePaint(Paint rectStrokePaint) {
        this.rectStrokePaint = rectStrokePaint;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isImpassable() {
        return impassable;
    }

    public void setImpassable(boolean impassable) {
        this.impassable = impassable;
    }
}
