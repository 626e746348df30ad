/*
 * Binds the activity_splash layout to typed fields: inflate builds the view tree, and bind finds
 * the two required TextViews by id under a ConstraintLayout root. If either view is absent, bind
 * throws a NullPointerException naming the missing id.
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

import org.valneno.sudoku3d.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView splashActivityTime;

    @NonNull
    public final TextView timer;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView splashActivityTime, @NonNull TextView timer) {
        this.rootView = rootView;
        this.splashActivityTime = splashActivityTime;
        this.timer = timer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id = R.id.splash_activity_time;
        TextView splashActivityTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (splashActivityTime != null) {
            // id is reassigned before each lookup so a failure reports the right view.
            id = R.id.timer;
            TextView timer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timer != null) {
                // The root view is cast directly; the layout root must be a ConstraintLayout or
                // this throws ClassCastException.
                return new ActivitySplashBinding((ConstraintLayout) rootView, splashActivityTime, timer);
            }
        }
        // Reached only when one of the lookups returned null; the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
