/*
 * Gives typed access to the swipe-refresh wrapper, tab strip, app bar and view pager of an
 * inflated fragment_sollezo_history tree, whose root is a ConstraintLayout. Either inflate
 * overload ends in bind, which locates the four children one by one, breaks out on the first one
 * absent and throws naming its resource. Construction is private, so the only instances are those
 * bind returns with every field filled. Callers pair the fields themselves, for example tying
 * tabLayout to vpOrders.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_sollezo_history layout.
 */
public final class FragmentSollezoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final ViewPager vpOrders;

  private FragmentSollezoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull AppBarLayout toolbarContainer, @NonNull ViewPager vpOrders) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbarContainer = toolbarContainer;
    this.vpOrders = vpOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSollezoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSollezoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself; the optional
    // addView below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sollezo_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSollezoHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is swipeRefreshLayout, tabLayout, toolbarContainer, vpOrders; id is updated
      // before each search so the catch-all below reports whichever one failed first.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.vpOrders;
      ViewPager vpOrders = ViewBindings.findChildViewById(rootView, id);
      if (vpOrders == null) {
        break missingId;
      }

      // All four children were found at this point; a root of a type other than ConstraintLayout
      // would throw a ClassCastException here rather than the missing-view error.
      return new FragmentSollezoHistoryBinding((ConstraintLayout) rootView, swipeRefreshLayout,
          tabLayout, toolbarContainer, vpOrders);
    }
    // getResourceName turns id into its full resource name for the message, for example the name
    // registered for vpOrders if the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
