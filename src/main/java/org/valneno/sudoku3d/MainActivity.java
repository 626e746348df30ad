/*
 * Reads each non-blank line of the raw levels resource as one level, then shows one level at a
 * time on the GameView. The view's listener moves to the next level and wraps from the last back
 * to the first. The toolbar menu either opens a four-column dialog of level tiles or shares a
 * picture of the board. The current index lives in level, and only loadLevel sets it.
 * GameView.init needs the laid-out size, so the first level is loaded from a task posted to the
 * view rather than directly in onCreate.
 */
package org.valneno.sudoku3d;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import org.valneno.sudoku3d.databinding.ActivityHamiltonianBinding;
import org.valneno.sudoku3d.databinding.HamiltonianBlockItemBinding;
import org.valneno.sudoku3d.databinding.HamiltonianDialogLevelBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The game screen: one level of res/raw/game_sudoku at a time on the GameView; a solved level
 * leads to the next, and the toolbar menu chooses a level or shares the board.
 */
public class MainActivity extends AppCompatActivity {

    ActivityHamiltonianBinding binding;
    GameView gameView;
    /**
     * Filled once in onCreate; loadLevel(0) and the listener's modulo both need at least one
     * entry.
     */
    final List<String> levels = new ArrayList<>();
    /**
     * Index of the level on the board; with 12 levels, finishing index 11 gives (11 + 1) % 12 = 0.
     */
    int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHamiltonianBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.include.toolbar);
        binding.adView.loadAd(new AdRequest.Builder().build());

        // Try-with-resources closes the reader on both paths; a line is trimmed only to test for
        // blankness and is stored as read.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.game_sudoku)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    levels.add(line);
                }
            }
        } catch (IOException e) {
            // An unreadable resource stops the activity here instead of starting it with no
            // levels.
            throw new IllegalStateException(e);
        }

        gameView = findViewById(R.id.game_view);
        // The next index is computed from level when the callback fires, so it follows whichever
        // level the dialog last chose.
        gameView.setListener(() -> loadLevel((level + 1) % levels.size()));
        // init() reads the view's size, so it waits for the first layout.
        gameView.post(() -> {
            gameView.init();
            loadLevel(0);
        });
    }

    void loadLevel(int index) {
        // Set before initData so the listener's next index refers to this board; an index outside
        // levels makes List.get throw.
        level = index;
        gameView.initData(levels.get(index));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_hamiltonian, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_level) {
            showLevelDialog();
            return true;
        }
        if (item.getItemId() == R.id.action_print) {
            // The picture is drawn at the view's current width with its start padding, then passed
            // to ShareUtils.
            new ShareUtils().share(this, gameView.drawPrintBoard(gameView.getWidth(), gameView.getPaddingStart()));
            return true;
        }
        // Items not handled here, such as the home button, go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void showLevelDialog() {
        HamiltonianDialogLevelBinding dialogBinding = HamiltonianDialogLevelBinding.inflate(getLayoutInflater());
        // Created before the adapter so each tile's click handler can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.levels)
                .setView(dialogBinding.getRoot())
                .create();
        dialogBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        dialogBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp8)));
        dialogBinding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(HamiltonianBlockItemBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // A tile's adapter position is also its level index, so position 2 loads the third
                // line of the file.
                holder.itemView.setOnClickListener(v -> {
                    loadLevel(position);
                    dialog.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                // One tile per level.
                return levels.size();
            }
        });
        dialog.show();
    }
}
