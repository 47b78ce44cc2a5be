/*
 * Wraps the main screen layout in an object holding typed references to its content container,
 * bottom navigation view and status-bar overlay view. inflate inflates R.layout.activity_main,
 * optionally attaches it to a parent, and passes it to bind. bind finds the three children by ID
 * and constructs the binding only when none is null, so every public field of a returned instance
 * is non-null and getRoot returns the inflated root.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilero.charros.R;

public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout container;
    public final BottomNavigationView navigation;
    private final ConstraintLayout rootView;
    public final View statusBarOverlay;

    private ActivityMainBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, BottomNavigationView bottomNavigationView, View view) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.navigation = bottomNavigationView;
        this.statusBarOverlay = view;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Attach is false in the inflate call so the parent only shapes layout parameters; with z true
     * the view is added explicitly, which throws if the parent is null.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run container, navigation, statusBarOverlay; i follows them, so the first one
     * missing is the one reported.
     */
    public static ActivityMainBinding bind(View view) {
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            i = R.id.navigation;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.navigation);
            if (bottomNavigationView != null) {
                i = R.id.statusBarOverlay;
                // The overlay is bound as a plain View, so any widget type under this ID is
                // accepted without a cast.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.statusBarOverlay);
                if (findChildViewById != null) {
                    return new ActivityMainBinding((ConstraintLayout) view, frameLayout, bottomNavigationView, findChildViewById);
                }
            }
        }
        // getResourceName gives the package:type/entry name of the ID held in i, so a missing
        // navigation view yields a message ending in ":id/navigation".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
