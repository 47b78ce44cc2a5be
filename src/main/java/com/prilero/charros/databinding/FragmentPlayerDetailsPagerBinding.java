/*
 * Wraps the pager-details layout, whose root view is itself the ViewPager, so no child lookup by
 * id is needed. inflate builds the layout and hands its root to bind, which casts that root and
 * stores it twice: as the private root returned by getRoot and as the public vpPlayerDetails
 * field.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilero.charros.R;

public final class FragmentPlayerDetailsPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager vpPlayerDetails;

  private FragmentPlayerDetailsPagerBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager vpPlayerDetails) {
    this.rootView = rootView;
    this.vpPlayerDetails = vpPlayerDetails;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerDetailsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_details_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerDetailsPagerBinding bind(@NonNull View rootView) {
    // Explicit null check, since no id lookup runs that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the pager itself, so both fields refer to one object; a different root type
    // throws ClassCastException.
    ViewPager vpPlayerDetails = (ViewPager) rootView;
    return new FragmentPlayerDetailsPagerBinding((ViewPager) rootView, vpPlayerDetails);
  }
}
