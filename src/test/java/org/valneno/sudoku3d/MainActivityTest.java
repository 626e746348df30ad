/*
 * Tests the game screen under Robolectric with native graphics, so the shared board is a PNG that
 * can be decoded. start drains the main looper, so the posted init and first loadLevel have run.
 * levelOnBoard writes the board back in the levels file format: the side, then impassable cells as
 * row-major indices. solve finds a closed loop through every free cell by backtracking. It checks
 * that each shipped level can be solved and supplies the drag that solves the first level.
 */
package org.valneno.sudoku3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the task MainActivity posts in onCreate; before it the view holds no level.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The level on the board, in the levels file's format. */
    private static String levelOnBoard(GameView view) {
        StringBuilder level = new StringBuilder().append(view.cellArrays.length);
        for (Cell[] row : view.cellArrays) {
            for (Cell cell : row) {
                if (cell.isImpassable()) {
                    level.append(',').append(cell.getIndexY() * view.cellArrays.length + cell.getIndexX());
                }
            }
        }
        return level.toString();
    }

    private static void chooseMenuItem(MainActivity activity, int id) {
        Menu menu = activity.binding.include.toolbar.getMenu();
        // True only if an item with this id was found and handled; the idle lets the dialog or
        // started activity settle.
        assertTrue(menu.performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A closed loop through every free cell of a level (row-major indices), or null if none. */
    static int[] solve(String level) {
        String[] parts = level.split(",");
        int n = Integer.parseInt(parts[0]);
        boolean[] used = new boolean[n * n];
        for (int i = 1; i < parts.length; i++) {
            used[Integer.parseInt(parts[i])] = true;
        }
        // A loop passes through every free cell, so the first free cell serves as the start.
        int start = 0;
        while (used[start]) {
            start++;
        }
        // One slot per free cell: for "3,4", 9 - 2 + 1 = 8.
        int[] path = new int[n * n - parts.length + 1];
        path[0] = start;
        used[start] = true;
        return extend(n, used, path, 1) ? path : null;
    }

    /**
     * Depth-first search that tries to fill path[k]. Each cell is marked in used while it sits on
     * the path.
     */
    private static boolean extend(int n, boolean[] used, int[] path, int k) {
        int last = path[k - 1];
        if (k == path.length) {
            int d = Math.abs(last - path[0]);
            // The last cell must touch the start. A difference of n is vertical; a difference of 1
            // also needs the same row, so 3 and 4 on a 4-cell side do not qualify.
            return d == n || (d == 1 && last / n == path[0] / n);
        }
        // Up, down, left, right; left and right become -1 at a row edge so the search never wraps
        // between rows, and up and down outside the board fail the range check.
        int[] next = {last - n, last + n, last % n > 0 ? last - 1 : -1, last % n < n - 1 ? last + 1 : -1};
        for (int cell : next) {
            if (cell >= 0 && cell < n * n && !used[cell]) {
                used[cell] = true;
                path[k] = cell;
                if (extend(n, used, path, k + 1)) {
                    return true;
                }
                // Unmark on backtrack so other branches may use the cell.
                used[cell] = false;
            }
        }
        return false;
    }

    @Test
    public void everyShippedLevelIsSolvable() {
        MainActivity activity = start();
        assertEquals(12, activity.levels.size());
        for (String level : activity.levels) {
            // The level string is the failure message, so a failing line is named.
            assertNotNull(level, solve(level));
        }
    }

    @Test
    public void solvedLevelLeadsToTheNext() {
        MainActivity activity = start();
        assertEquals(activity.levels.get(0), levelOnBoard(activity.gameView));

        GameView view = activity.gameView;
        GameViewTest.drag(view, true, solve(activity.levels.get(0)));
        // A completed loop alone does not change the level; the listener fires only after the tap
        // below.
        assertEquals(0, activity.level);

        // A tap on the "Next" button, centred below the middle of the board.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at the horizontal centre, a twelfth of the width below the middle.
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f + view.getWidth() / 12f, 0));
        }
        assertEquals(1, activity.level);
        assertEquals(activity.levels.get(1), levelOnBoard(activity.gameView));
    }

    @Test
    public void levelDialogLoadsTheChosenLevel() {
        MainActivity activity = start();
        chooseMenuItem(activity, R.id.action_level);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(activity.levels.size(), list.getAdapter().getItemCount());

        // The holder exists only because the dialog was shown and laid out; position 2 loads the
        // level at index 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertEquals(activity.levels.get(2), levelOnBoard(activity.gameView));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void printSharesThePngOfTheBoard() throws IOException {
        MainActivity activity = start();
        chooseMenuItem(activity, R.id.action_print);

        // The share arrives wrapped in a chooser whose EXTRA_INTENT is the send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_and_print), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://org.valneno.hamiltonian.fileProvider/cache/shareImage.png", stream.toString());

        Bitmap png;
        try (FileInputStream in = new FileInputStream(new File(activity.getCacheDir(), "shareImage.png"))) {
            png = BitmapFactory.decodeStream(in);
        }
        // The decoded image has the view's full size.
        assertArrayEquals(new int[]{activity.gameView.getWidth(), activity.gameView.getHeight()}, new int[]{png.getWidth(), png.getHeight()});
    }
}
