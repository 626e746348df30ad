/*
 * Binds the hamiltonian_dialog_level layout, whose root is itself a RecyclerView, so no child
 * lookup is needed. The same view is stored as both rootView and recyclerView.
 */
package org.valneno.sudoku3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valneno.sudoku3d.R;

public final class HamiltonianDialogLevelBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private HamiltonianDialogLevelBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HamiltonianDialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HamiltonianDialogLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; with attachToParent true the view is added to parent by
        // hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.hamiltonian_dialog_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HamiltonianDialogLevelBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // The cast assumes the layout root is a RecyclerView; any other type throws
            // ClassCastException.
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new HamiltonianDialogLevelBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
