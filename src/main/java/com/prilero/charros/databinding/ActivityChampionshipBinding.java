/*
 * Wraps the championship screen layout in an object holding typed references to its app bar,
 * divider, linescore container, list, toolbar and last-match text. Callers either use inflate,
 * which inflates R.layout.activity_championship and passes the result to bind, or call bind on a
 * view they already hold. bind looks up each required child by ID, and the private constructor
 * only runs once all six are found, so every public field on a returned instance is non-null.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.charros.R;

public final class ActivityChampionshipBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final View divider;
    public final FrameLayout linescoreContainer;
    private final ConstraintLayout rootView;
    public final RecyclerView rvChampionship;
    public final Toolbar toolbar;
    public final TextView tvLastMatchInfo;

    /**
     * Parameters follow the argument order of the call at the end of bind. The root comes first
     * and is reachable only through getRoot, not as a public field.
     */
    private ActivityChampionshipBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, View view, FrameLayout frameLayout, RecyclerView recyclerView, Toolbar toolbar2, TextView textView) {
        this.rootView = constraintLayout;
        this.appBar = appBarLayout;
        this.divider = view;
        this.linescoreContainer = frameLayout;
        this.rvChampionship = recyclerView;
        this.toolbar = toolbar2;
        this.tvLastMatchInfo = textView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChampionshipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters, with the attach flag false;
     * the view is added by hand when z is true. If z is true and the parent is null, addView
     * throws, so the one-argument overload passes null and false.
     */
    public static ActivityChampionshipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_championship, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityChampionshipBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so the exception below names the first
        // view that came back null; with the app bar present and the divider absent, i is left at
        // R.id.divider.
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarLayout != null) {
            i = R.id.divider;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.divider);
            if (findChildViewById != null) {
                i = R.id.linescoreContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.linescoreContainer);
                if (frameLayout != null) {
                    i = R.id.rvChampionship;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvChampionship);
                    if (recyclerView != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar2 != null) {
                            i = R.id.tvLastMatchInfo;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLastMatchInfo);
                            if (textView != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found; a root of another type throws ClassCastException here
                                // rather than the missing-view message.
                                return new ActivityChampionshipBinding((ConstraintLayout) view, appBarLayout, findChildViewById, frameLayout, recyclerView, toolbar2, textView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the ID in package:type/entry form, so a missing divider gives a
        // message ending in ":id/divider".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
