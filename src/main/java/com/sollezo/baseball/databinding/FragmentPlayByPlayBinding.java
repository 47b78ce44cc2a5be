/*
 * Binds R.layout.fragment_play_by_play, whose root is itself a RecyclerView, so bind does no child
 * lookup and rootView and rvPlayByPlay refer to the same object. inflate inflates the layout
 * unattached, optionally adds it to a parent, and then calls bind.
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

public final class FragmentPlayByPlayBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPlayByPlay;

  private FragmentPlayByPlayBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPlayByPlay) {
    this.rootView = rootView;
    this.rvPlayByPlay = rvPlayByPlay;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_by_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayByPlayBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check and the casts below are bind's only failure
    // points.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast targets the root itself, so it throws ClassCastException if the layout's root is
    // not a RecyclerView, and getRoot and rvPlayByPlay then reach the same view.
    RecyclerView rvPlayByPlay = (RecyclerView) rootView;

    return new FragmentPlayByPlayBinding((RecyclerView) rootView, rvPlayByPlay);
  }
}
