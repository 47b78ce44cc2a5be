/*
 * Binds a layout whose root is itself the stats RecyclerView, so no child lookup by ID is needed.
 * inflate builds the view and passes it to bind, and getRoot and rvStats return the same object.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollezo.baseball.R;

public final class FragmentBmBaseballStatGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvStats;

  private FragmentBmBaseballStatGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvStats) {
    this.rootView = rootView;
    this.rvStats = rvStats;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmBaseballStatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the RecyclerView is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmBaseballStatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the RecyclerView itself, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.fragment_bm_baseball_stat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmBaseballStatGroupBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails with the message "rootView" rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so it is cast directly; a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView rvStats = (RecyclerView) rootView;

    // The same view is passed twice, once as the root and once as rvStats.
    return new FragmentBmBaseballStatGroupBinding((RecyclerView) rootView, rvStats);
  }
}
