/*
 * Stand-in for androidx.viewbinding (not served by the registry here): a small working
 * replacement with only what the project's bindings call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout: it hands out the layout's root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
