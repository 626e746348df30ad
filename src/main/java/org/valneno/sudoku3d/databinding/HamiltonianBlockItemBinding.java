/*
 * Binds the hamiltonian_block_item layout, giving typed access to its foreground and background
 * image views under a ConstraintLayout root. bind looks up iv and then iv_bg, and throws a
 * NullPointerException naming whichever id is not found first.
 */
package org.valneno.sudoku3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valneno.sudoku3d.R;

public final class HamiltonianBlockItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final AppCompatImageView ivBg;

    private HamiltonianBlockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv, @NonNull AppCompatImageView ivBg) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivBg = ivBg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HamiltonianBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HamiltonianBlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added manually below, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.hamiltonian_block_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HamiltonianBlockItemBinding bind(@NonNull View rootView) {
        int id = R.id.iv;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iv != null) {
            id = R.id.iv_bg;
            // The cast expects iv_bg to be inflated as an AppCompatImageView; another type would
            // throw ClassCastException.
            AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                // Casting the root assumes the layout's top element is a ConstraintLayout.
                return new HamiltonianBlockItemBinding((ConstraintLayout) rootView, iv, ivBg);
            }
        }
        // id holds the last id tried, so the message points at the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
