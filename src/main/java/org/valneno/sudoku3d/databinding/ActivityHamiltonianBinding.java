/*
 * Binds the activity_hamiltonian layout: it inflates the layout, finds the ad view, the included
 * toolbar and the tip text by id, and keeps them in final fields. bind checks them in that order
 * and throws a NullPointerException naming the first id not found. The root ConstraintLayout is
 * stored both as rootView and as the public constraintLayout field.
 */
package org.valneno.sudoku3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import org.valneno.sudoku3d.R;

public final class ActivityHamiltonianBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ToolbarBinding include;

    @NonNull
    public final TextView tvTip;

    private ActivityHamiltonianBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView, @NonNull ConstraintLayout constraintLayout, @NonNull ToolbarBinding include, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.adView = adView;
        this.constraintLayout = constraintLayout;
        this.include = include;
        this.tvTip = tvTip;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHamiltonianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHamiltonianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the view is added by hand below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_hamiltonian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHamiltonianBinding bind(@NonNull View rootView) {
        int id = R.id.adView;
        // findChildViewById searches the descendants of rootView for the id.
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            // The layout root is itself the ConstraintLayout; a different root type would fail
            // this cast with ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include != null) {
                // The included view is wrapped by ToolbarBinding.bind, which runs its own
                // required-view checks.
                ToolbarBinding includeBinding = ToolbarBinding.bind(include);
                id = R.id.tv_tip;
                TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTip != null) {
                    return new ActivityHamiltonianBinding(constraintLayout, adView, constraintLayout, includeBinding, tvTip);
                }
            }
        }
        // id still holds the last id looked up, so the message names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
