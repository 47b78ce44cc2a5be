/*
 * Binds the tickets list layout R.layout.fragment_bm_tickets to three views: a RecyclerView, a
 * SwipeRefreshLayout and a text view. inflate builds the layout and delegates to bind. bind looks
 * up the three ids in order and throws naming the first absent one, so a returned binding always
 * holds all three.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the fragment_bm_tickets layout.
 */
public final class FragmentBmTicketsBinding implements ViewBinding {
  /**
   * Root of the layout, cast in bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  private FragmentBmTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTickets, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvTickets = rvTickets;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching, so that the layout's own root comes back
    // for bind.
    View root = inflater.inflate(R.layout.fragment_bm_tickets, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmTicketsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id still holds the id that failed.
    missingId: {
      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new FragmentBmTicketsBinding((ConstraintLayout) rootView, rvTickets,
          swipeRefreshLayout, tvEmpty);
    }
    // Example: if rvTickets is found but swipeRefreshLayout is not, id equals
    // R.id.swipeRefreshLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
