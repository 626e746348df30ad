/*
 * Draws a square grid of cells and lets the user trace one path through it with a finger; a level
 * is won when the path covers every passable cell and its last cell is adjacent to its first,
 * closing a loop. init builds paints and the win overlay from the view's size, then initData
 * parses a level string, builds the grid and resets the path, so both need layout done and init
 * must come first. onTouchEvent grows, trims or discards the ordered list lineCellList, and onDraw
 * renders the grid and that list. After a win, a tap on the next button calls the registered
 * listener.
 */
package org.valneno.sudoku3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.valneno.business.PaintUtils;

public class GameView extends View {
    private static final String TAG = "GameView";
    /**
     * Cells per side, taken from the first number of the level string.
     */
    private int count;
    /**
     * Side of one square cell in pixels, derived from the view width.
     */
    private float cellLen;
    /**
     * Indexed as [row][column], that is [indexY][indexX].
     */
    Cell[][] cellArrays;
    /**
     * Path traced so far, in order; the first element is the start. No cell appears twice, because
     * moving onto a cell already in the list trims the list back to it.
     */
    List<Cell> lineCellList = new LinkedList<>();
    private float offsetSpace;
    private RectF frameRect;
    private Paint cellFillPaint;
    private Paint cellStrokePaint;
    private Paint outFrameStrokePaint;
    private Paint cellImpassableFillPaint;
    private Paint touchCellHighlightFillPaint;
    private Paint lineConnectedPaint;
    private Paint nodePaint;
    private Paint nodeFirstPaint;
    private Drawable drawableTree;
    private int nodeRadius;
    private TextPaint winPaint;
    private Paint winMaskPaint;  // 过关后覆盖在棋盘上的半透明蒙板。
    private Drawable nextButtonDrawable;
    private Rect maskRect;
    private float winBaseline;
    /**
     * Cell under the finger at the last handled event. It is null after a press outside the grid
     * and after any press once the level is won, which lets ACTION_UP tell a fresh tap from the
     * end of the winning drag.
     */
    Cell currentTouchCell;

    /**
     * Set only by initData and cleared by clear; while false, onDraw and onTouchEvent return at
     * once.
     */
    private boolean inited = false;
    private boolean isWin = false;

    IListener listener;
    public GameView(Context context) {
        this(context, null);
    }
    public GameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        // Everything below reads getWidth and getHeight, so this must run after layout. Example: a
        // width of 800 gives nodeRadius 20, a text size of about 133 and a button 133 pixels
        // square whose left edge is at (800 - 133) / 2 = 333 and whose top edge is at half the
        // height.
        int dashWidth = getResources().getDimensionPixelOffset(R.dimen.dp8);
        cellStrokePaint = PaintUtils.createStrokeDashPaint(Color.LTGRAY, getResources().getDimensionPixelOffset(R.dimen.dp2),
                new float[]{dashWidth, dashWidth}, dashWidth);
        cellFillPaint = PaintUtils.createFillPaint(Color.WHITE);
        outFrameStrokePaint = PaintUtils.createStrokePaint(Color.BLACK,
                getResources().getDimensionPixelOffset(R.dimen.dp4));
        cellImpassableFillPaint = PaintUtils.createFillPaint(Color.LTGRAY);
        touchCellHighlightFillPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.orange));
        lineConnectedPaint = PaintUtils.createStrokePaint(ContextCompat.getColor(getContext(), R.color.orange),
                getResources().getDimensionPixelOffset(R.dimen.dp4));
        nodePaint = PaintUtils.createFillPaint(Color.GRAY);
        nodeFirstPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.red));
        drawableTree = ContextCompat.getDrawable(getContext(), R.drawable.ic_tree);
        nodeRadius = getWidth() / 40;

        winPaint = PaintUtils.createTextPaint(ContextCompat.getColor(getContext(), R.color.red), Paint.Align.CENTER, getWidth() / 6.0f);
        PaintUtils.addShadow(winPaint, 16, 16, 16, Color.DKGRAY);

        winMaskPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.white_transparent));
        maskRect = new Rect(0, 0, getWidth(), getHeight());

        nextButtonDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_play);

        // The baseline is raised above the vertical centre by the absolute sum of the font's top
        // and bottom metrics, so the text sits above the button, whose top edge is at the centre.
        float fontHeightDiv2 = Math.abs(winPaint.getFontMetrics().bottom + winPaint.getFontMetrics().top);
        this.winBaseline = (getHeight() >> 1) - fontHeightDiv2;

        int buttonSize = getWidth() / 6;
        nextButtonDrawable.setBounds((getWidth() - buttonSize) / 2,
                getHeight() / 2,
                (getWidth() + buttonSize) / 2,
                getHeight() / 2 + buttonSize);
    }

    /**
     * @param str 示例：
     *        3,5,6,7,8
     */
    public void initData(String str) {
        // The first number is the side length; each later one is a blocked cell given as the
        // row-major index row * count + column. For "3,5,6,7,8" the grid is 3 by 3; 5 is row 1,
        // column 2, and 6, 7 and 8 fill row 2. A non-numeric entry throws NumberFormatException,
        // and an index of count * count or more throws ArrayIndexOutOfBoundsException.
        String[] strArray = str.split(",");
        int[] intArray = new int[strArray.length];
        for (int i = 0; i < strArray.length; i++) {
            intArray[i] = Integer.parseInt(strArray[i].trim());
        }
        count = intArray[0];
        // Cell size uses only the horizontal space inside the padding: width 1000, padding 20 on
        // each side and count 3 give 320. frameRect instead spans the whole view, inset by
        // offsetSpace.
        cellLen = (getWidth() - getPaddingStart() - getPaddingEnd()) * 1.0f / count;
        offsetSpace = getResources().getDimensionPixelOffset(R.dimen.dp4);
        frameRect = new RectF(offsetSpace, offsetSpace, getWidth() - offsetSpace, getHeight() - offsetSpace);
        cellArrays = new Cell[count][count];
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < count; j++) {
                // createCell takes column then row, so passing (j, i) stores the cell at [row
                // i][column j] with indexX = j.
                cellArrays[i][j] = createCell(j, i, cellLen, cellFillPaint, cellStrokePaint, false);
            }
        }
        for (int i = 1; i < intArray.length; i++) {
            // A repeated index only marks the same cell again.
            cellArrays[intArray[i] / count][intArray[i] % count].setImpassable(true);
            cellArrays[intArray[i] / count][intArray[i] % count].setRectFillPaint(cellImpassableFillPaint);
        }

        // These resets let the same view load a new level after a win or a half-drawn path.
        currentTouchCell = null;
        isWin = false;
        inited = true;
        lineCellList.clear();
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!inited) {
            return;
        }

        // The frame is drawn in view coordinates. The grid and path are drawn after translating by
        // the padding, because cell rects are relative to the grid origin.
        canvas.drawColor(Color.WHITE);
        canvas.drawRect(frameRect, outFrameStrokePaint);
        canvas.save();
        canvas.translate(getPaddingStart(), getPaddingTop());
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < count; j++) {
                canvas.drawRect(cellArrays[i][j].getRect(), cellArrays[i][j].getRectStrokePaint());
            }
        }
        // Passable cells get a grey node. Blocked cells get the tree drawable stretched over the
        // cell rect; one drawable is reused by resetting its bounds for each cell.
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < count; j++) {
                if (!cellArrays[i][j].isImpassable()) {
                    canvas.drawCircle(cellArrays[i][j].getRect().centerX(), cellArrays[i][j].getRect().centerY(), nodeRadius, nodePaint);
                } else {
                    drawableTree.setBounds((int) cellArrays[i][j].getRect().left, (int) cellArrays[i][j].getRect().top, (int) cellArrays[i][j].getRect().right, (int) cellArrays[i][j].getRect().bottom);
                    drawableTree.draw(canvas);
                }
            }
        }

        // Each consecutive pair of path cells is joined by a line, and each path cell's node is
        // drawn over its grey one, with nodeFirstPaint for the start and the highlight paint for
        // every other cell.
        for (int i = 0; i < lineCellList.size(); i++) {
            if (i < lineCellList.size() - 1) {
                final float x1 = lineCellList.get(i).getRect().centerX();
                final float y1 = lineCellList.get(i).getRect().centerY();
                final float x2 = lineCellList.get(i + 1).getRect().centerX();
                final float y2 = lineCellList.get(i + 1).getRect().centerY();
                canvas.drawLine(x1, y1, x2, y2, lineConnectedPaint);
            }
            if (i == 0) {
                canvas.drawCircle(lineCellList.get(i).getRect().centerX(), lineCellList.get(i).getRect().centerY(), nodeRadius, nodeFirstPaint);
            } else {
                canvas.drawCircle(lineCellList.get(i).getRect().centerX(), lineCellList.get(i).getRect().centerY(), nodeRadius, touchCellHighlightFillPaint);
            }
        }
        // A won path is a loop, so its last cell is joined back to the first. The start node is
        // drawn again so it sits on top of that closing line.
        if (isWin) {
            final float x1 = lineCellList.get(0).getRect().centerX();
            final float y1 = lineCellList.get(0).getRect().centerY();
            final float x2 = lineCellList.get(lineCellList.size() - 1).getRect().centerX();
            final float y2 = lineCellList.get(lineCellList.size() - 1).getRect().centerY();
            canvas.drawLine(x1, y1, x2, y2, lineConnectedPaint);
            canvas.drawCircle(lineCellList.get(0).getRect().centerX(), lineCellList.get(0).getRect().centerY(), nodeRadius, nodeFirstPaint);
        }

        canvas.restore();

        // The overlay is drawn after restore, in view coordinates, to match maskRect and the
        // button bounds set in init.
        if (isWin) {
            canvas.drawRect(maskRect, winMaskPaint);
            canvas.drawText("Good!", getWidth() / 2, winBaseline, winPaint);
            nextButtonDrawable.draw(canvas);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inited) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // After a win the board ignores drags; a press only starts a tap on the next button.
                if (isWin) {
                    currentTouchCell = null;
                    return true;
                }
                // The path starts with the pressed cell. A press outside the grid or on a blocked
                // cell leaves the path empty, and the moves that follow then add nothing because
                // the path has no end to extend.
                currentTouchCell = getCurrentCell(event.getX() - getPaddingStart(), event.getY() - getPaddingTop());
                if (currentTouchCell != null && !currentTouchCell.isImpassable()) {
                    lineCellList.add(currentTouchCell);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isWin) {
                    return true;
                }
                // Unlike a press, a move is clamped to the grid, so dragging past an edge counts
                // as the nearest edge cell. With cellLen 320 and count 3, an x of 1100 gives 3,
                // which is clamped to 2.
                int x = (int) ((event.getX() - getPaddingStart()) / cellLen);
                if (x < 0) {
                    x = 0;
                } else if (x > count - 1) {
                    x = count - 1;
                }
                int y = (int) ((event.getY() - getPaddingTop()) / cellLen);
                if (y < 0) {
                    y = 0;
                } else if (y > count - 1) {
                    y = count - 1;
                }
                if (currentTouchCell != null && currentTouchCell.getIndexX() == x && currentTouchCell.getIndexY() == y) {
                    // 同一个格子不重复绘制
                    return true;
                }
                // cellArrays is indexed row first, so y comes before x.
                currentTouchCell = cellArrays[y][x];
                if (currentTouchCell.isImpassable()) {
                    return true;
                }
                // Moving back onto a cell already on the path cuts the path after that cell, which
                // lets the finger undo steps: the path A, B, C, D followed by a move onto B leaves
                // A, B.
                if (lineCellList.contains(currentTouchCell)) {
                    int index = lineCellList.indexOf(currentTouchCell);
                    lineCellList = lineCellList.subList(0, index + 1);
                } else {
                    if (lineCellList.size() == 0) {
                        return true;
                    } else {
                        // A neighbour of the path's end is appended. A jump of several cells, as
                        // from a fast drag, is filled in by straightLine along a row or column;
                        // nothing is added if that run meets the path or a blocked cell, or if the
                        // jump is diagonal.
                        if (adjacentCell(currentTouchCell, lineCellList.get(lineCellList.size() - 1))) {
                            lineCellList.add(currentTouchCell);
                        } else {
                            List<Cell> cellList = straightLine(currentTouchCell, lineCellList.get(lineCellList.size() - 1));
                            if (cellList != null) {
                                lineCellList.addAll(cellList);
                            }
                        }
                    }
                }

                // Checked on every move, so the win shows before the finger lifts.
                if (verifyWin()) {
                    isWin = true;
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift that ends the winning drag still has its cell, so only a later tap on the
                // next button calls click(). setListener must have been called first.
                if (isWin) {
                    if (currentTouchCell == null && nextButtonDrawable.getBounds().contains((int) event.getX(), (int) event.getY())) {
                        listener.click();
                    }
                    return true;
                }

                // On lift, a path that is not a complete closed loop is dropped, so each attempt
                // has to be made in a single stroke.
                if (verifyWin()) {
                    isWin = true;
                } else {
                    // 没有遍历全部，清空重来。
                    currentTouchCell = null;
                    lineCellList.clear();
                }
                invalidate();
                // Reports the finished gesture as a click, as the framework expects from a view
                // that handles touches.
                performClick();
            default:
                break;
        }
        return true;
    }

    /**
     * 根据二维坐标找到当前坐标落在哪个cell中
     */
    private Cell getCurrentCell(final float x, final float y) {
        // A linear scan over all count * count rects; x and y must already have the padding
        // removed. A point on a shared edge belongs to the cell to its right or below it, because
        // RectF.contains includes only the left and top edges.
        for (int i= 0; i < count; i++) {
            for (int j = 0; j < count; j++) {
                if (cellArrays[i][j].getRect().contains(x, y)) {
                    return cellArrays[i][j];
                }
            }
        }
        return null;
    }

    /**
     * 判断两个格子是否相邻
     */
    private boolean adjacentCell(Cell a, Cell b) {
        // True only when the cells match in one index and differ by exactly one in the other;
        // diagonal neighbours and the same cell give false.
        return (((a.getIndexX() + 1 == b.getIndexX()) || (a.getIndexX() - 1 == b.getIndexX())) && a.getIndexY() == b.getIndexY())
                || (((a.getIndexY() + 1 == b.getIndexY()) || (a.getIndexY() - 1 == b.getIndexY())) && a.getIndexX() == b.getIndexX());
    }

    /**
     * 如果 a 到 b 的线路上不是相邻的格子，需要计算这两个格子之间的格子。
     */
    private List<Cell> straightLine(Cell a, Cell b) {
        int i,j,k;
        // a is the new cell and b the path's current end. When they share a column or a row, the
        // walk runs from the cell next to b up to and including a, collecting cells in path order:
        // b at row 0 and a at row 3 in the same column give rows 1, 2 and 3. Any cell that is
        // already on the path or blocked returns null, so a partial run is never added. If a and b
        // share neither index, the empty list is returned.
        List<Cell> cellList = new ArrayList<Cell>();
        if (a.getIndexX() == b.getIndexX()) {
            if (a.getIndexY() > b.getIndexY()) {
                for (i = b.getIndexY() + 1; i <= a.getIndexY(); i++) {
                    if (lineCellList.contains(cellArrays[i][a.getIndexX()])) {
                        return null;
                    }
                    if (cellArrays[i][a.getIndexX()].isImpassable()) {
                        return null;
                    }
                    cellList.add(cellArrays[i][a.getIndexX()]);
                }
            } else {
                for (j = b.getIndexY() - 1; j >= a.getIndexY(); j--) {
                    if (lineCellList.contains(cellArrays[j][a.getIndexX()])) {
                        return null;
                    }
                    if (cellArrays[j][a.getIndexX()].isImpassable()) {
                        return null;
                    }
                    cellList.add(cellArrays[j][a.getIndexX()]);
                }
            }
        } else if(a.getIndexY() == b.getIndexY()) {
            if (a.getIndexX() > b.getIndexX()) {
                for (i = b.getIndexX() + 1; i <= a.getIndexX(); i++) {
                    if (lineCellList.contains(cellArrays[a.getIndexY()][i])) {
                        return null;
                    }
                    if (cellArrays[a.getIndexY()][i].isImpassable()) {
                        return null;
                    }
                    cellList.add(cellArrays[a.getIndexY()][i]);
                }
            } else {
                for (k = b.getIndexX() - 1; k >= a.getIndexX(); k--) {
                    if (lineCellList.contains(cellArrays[a.getIndexY()][k])) {
                        return null;
                    }
                    if (cellArrays[a.getIndexY()][k].isImpassable()) {
                        return null;
                    }
                    cellList.add(cellArrays[a.getIndexY()][k]);
                }
            }
        }
        return cellList;
    }

    /**
     * 终点和起点相邻。
     */
    private boolean verifyWin() {
        Log.d(TAG, "verifyWin()");
        //验证当前选中的点的数量是否与可以添加的点数量相等。
        int cellCount = 0;
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < count; j++) {
                if (!cellArrays[i][j].isImpassable()) {
                    cellCount++;
                }
            }
        }
        if (cellCount == lineCellList.size()) {
            // 终点和起点相邻。
            if (adjacentCell(lineCellList.get(0), lineCellList.get(lineCellList.size() - 1))) {
                return true;
            }
        }
        return false;
    }

    /** @param len rect的宽高。
     *
     * */
    private Cell createCell(int x, int y, float len, Paint fillPaint, Paint strokePaint, boolean impassable) {
        // x is the column and y the row, and the rect's origin is the grid origin.
        Cell cell = new Cell(x, y, impassable);
        cell.setRectFillPaint(fillPaint);
        cell.setRectStrokePaint(strokePaint);
        // With x 2, y 1 and len 320, the rect runs from (640, 320) to (960, 640).
        cell.setRect(new RectF(x * len, y * len, (x + 1) * len, (y + 1) * len));
        return cell;
    }

    public void clear() {
        // Drops the grid, and onDraw and onTouchEvent do nothing until initData runs again; the
        // path and win flag are reset only by the next initData.
        cellArrays = null;
        inited = false;
        invalidate();
    }

    public Bitmap drawPrintBoard(final int boardLen, final int paddingLeft) {
        // Renders the empty puzzle, meaning frame, grid lines, nodes and blocked cells but neither
        // path nor overlay, with the same steps as the start of onDraw. The result is a new
        // RGB_565 bitmap the size of the view. init and initData must have run, because it uses
        // their paints and cells.
        Bitmap bitmap =  Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawRect(frameRect, outFrameStrokePaint);
        canvas.save();
        canvas.translate(getPaddingStart(), getPaddingTop());
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < count; j++) {
                canvas.drawRect(cellArrays[i][j].getRect(), cellArrays[i][j].getRectStrokePaint());
            }
        }
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < count; j++) {
                if (!cellArrays[i][j].isImpassable()) {
                    canvas.drawCircle(cellArrays[i][j].getRect().centerX(), cellArrays[i][j].getRect().centerY(), nodeRadius, nodePaint);
                } else {
                    drawableTree.setBounds((int) cellArrays[i][j].getRect().left, (int) cellArrays[i][j].getRect().top, (int) cellArrays[i][j].getRect().right, (int) cellArrays[i][j].getRect().bottom);
                    drawableTree.draw(canvas);
                }
            }
        }
        canvas.restore();

        return bitmap;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a tap on the next button shown after a win.
     */
    interface IListener {
        void click();
    }
}
