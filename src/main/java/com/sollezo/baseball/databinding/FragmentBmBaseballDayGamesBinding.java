/*
 * Gives typed access to the day games layout: a refresh container, a list of games and an
 * empty-state text. The inflate overloads create the view tree and hand its root to bind, which
 * resolves the three children by ID and fails fast with the first missing ID. Instances are
 * created only by bind and keep the views it found.
 */
package com.sollezo.baseball.databinding;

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

import com.sollezo.baseball.R;

public final class FragmentBmBaseballDayGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  private FragmentBmBaseballDayGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGames, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvGames = rvGames;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmBaseballDayGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmBaseballDayGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_bm_baseball_day_games, parent, false);
    if (attachToParent) {
      // Attaching afterwards still gives the root the parent's layout params, because the parent
      // was passed to inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmBaseballDayGamesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to a single throw while id still names the
    // view that was not found.
    missingId: {
      id = R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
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

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root is a
      // different view type.
      return new FragmentBmBaseballDayGamesBinding((ConstraintLayout) rootView, rvGames,
          swipeRefreshLayout, tvEmpty);
    }
    // The name comes from resources, so the message shows the ID's resource name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
