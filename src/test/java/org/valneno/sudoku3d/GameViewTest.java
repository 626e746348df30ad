/*
 * Drives GameView with synthetic touch events on a 400 by 400 px board and reads the path back as
 * row-major cell indices. board builds the view from a level string, drag turns indices into
 * cell-centre touches, and path reads lineCellList. The tests cover four rules: impassable cells
 * stop a path, moving back onto it cuts it, and a straight jump fills the cells between while a
 * diagonal adds nothing. Lifting before every free cell is visited clears the path.
 */
package org.valneno.sudoku3d;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The drag rules of GameView, on a laid-out 400 px board. */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

    /** Presses on the first cell, moves through the rest (row-major indices), and lifts if asked. */
    static void drag(GameView view, boolean lift, int... cells) {
        int n = view.cellArrays.length;
        // On a 4-cell side each cell is 400 / 4 = 100 px.
        float len = view.getWidth() / (float) n;
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Cell 6 on a 4x4 board is column 2, row 1, so the touch lands at (250, 150).
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, (cells[i] % n + 0.5f) * len, (cells[i] / n + 0.5f) * len, 0));
        }
        if (lift) {
            view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    static List<Integer> path(GameView view) {
        List<Integer> cells = new ArrayList<>();
        for (Cell cell : view.lineCellList) {
            // Row-major index: row times side plus column, so (x 1, y 2) on 4x4 is 9.
            cells.add(cell.getIndexY() * view.cellArrays.length + cell.getIndexX());
        }
        return cells;
    }

    private static GameView board(String level) {
        GameView view = new GameView(RuntimeEnvironment.getApplication());
        // Layout comes before init because init reads the view's size.
        view.layout(0, 0, 400, 400);
        view.init();
        view.initData(level);
        return view;
    }

    @Test
    public void treesBlockThePath() {
        GameView view = board("4,5");
        // Level "4,5" is a 4x4 board with cell 5 impassable; a press on cell 5 starts nothing, and
        // from cell 4 the path stops before 5.
        drag(view, false, 5, 6);
        assertEquals(Arrays.asList(), path(view));
        drag(view, false, 4, 5, 6);
        assertEquals(Arrays.asList(4), path(view));
    }

    @Test
    public void movingBackCutsThePath() {
        GameView view = board("4");
        // Returning to cell 1 drops 2 and 3, leaving the path ending at 1.
        drag(view, false, 0, 1, 2, 3, 1);
        assertEquals(Arrays.asList(0, 1), path(view));
    }

    @Test
    public void straightJumpFillsTheCellsBetweenAndDiagonalAddsNothing() {
        GameView view = board("4");
        drag(view, false, 0, 12, 15, 10);
        // 0 to 12 in one column adds 4 and 8, 12 to 15 in one row adds 13 and 14, and the diagonal
        // 15 to 10 adds nothing.
        assertEquals(Arrays.asList(0, 4, 8, 12, 13, 14, 15), path(view));
    }

    @Test
    public void liftWithoutFullLoopClearsThePath() {
        GameView view = board("3,4");
        // Eight cells are free around the blocked centre; this drag skips cell 3, so the lift
        // clears it.
        drag(view, true, 0, 1, 2, 5, 8, 7, 6);
        assertEquals(Arrays.asList(), path(view));
    }
}
