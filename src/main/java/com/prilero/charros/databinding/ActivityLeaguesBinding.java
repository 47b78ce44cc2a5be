/*
 * Wraps the leagues screen layout in an object holding typed references to its app bar, league
 * list and toolbar. inflate inflates R.layout.activity_leagues, optionally adds it to a parent,
 * and passes it to bind. bind finds each child by ID and builds the binding only if all three
 * exist, so every public field of a returned instance is non-null.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.charros.R;

public final class ActivityLeaguesBinding implements ViewBinding {
    public final AppBarLayout appBar;
    private final ConstraintLayout rootView;
    public final RecyclerView rvLeagues;
    public final Toolbar toolbar;

    private ActivityLeaguesBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, RecyclerView recyclerView, Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.appBar = appBarLayout;
        this.rvLeagues = recyclerView;
        this.toolbar = toolbar2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLeaguesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent only supplies layout parameters, since attach is false; z decides the separate
     * addView. If z is true and the parent is null, addView throws.
     */
    public static ActivityLeaguesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_leagues, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the lookup in progress; if rvLeagues is missing, i stays R.id.rvLeagues and the
     * exception below names it.
     */
    public static ActivityLeaguesBinding bind(View view) {
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarLayout != null) {
            i = R.id.rvLeagues;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvLeagues);
            if (recyclerView != null) {
                i = R.id.toolbar;
                Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar2 != null) {
                    // The root is cast last; a root that is not a ConstraintLayout throws
                    // ClassCastException here.
                    return new ActivityLeaguesBinding((ConstraintLayout) view, appBarLayout, recyclerView, toolbar2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
