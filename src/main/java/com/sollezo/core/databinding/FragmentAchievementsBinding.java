/*
 * Holds direct references to the views of the achievements layout so that callers can reach them
 * without repeated id lookups. An instance comes from inflate, which builds the view tree from
 * R.layout.fragment_achievements and passes it to bind, or from bind called on a tree that was
 * already inflated. bind looks up each of the thirteen child views by id in a fixed order. It
 * builds the object only when every lookup succeeds; otherwise it throws, naming the first id that
 * was not found. All fields are final, so the references never change for the life of the binding.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the fragment_achievements layout.
 */
public final class FragmentAchievementsBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it receives to ConstraintLayout, so the
   * layout's root must be that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abonoHolderName;

  @NonNull
  public final TextView abonoName;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout clAchievements;

  @NonNull
  public final LinearLayout clLoading;

  @NonNull
  public final LinearLayout llAchievementValues;

  @NonNull
  public final RecyclerView rvActivityStars;

  @NonNull
  public final TextView tvActivityLabel;

  @NonNull
  public final TextView tvHowItWorks;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvPositionValue;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvStarsValue;

  /**
   * Private, so every instance is created by bind after all thirteen lookups have returned
   * non-null views.
   */
  private FragmentAchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abonoHolderName, @NonNull TextView abonoName, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout clAchievements, @NonNull LinearLayout clLoading,
      @NonNull LinearLayout llAchievementValues, @NonNull RecyclerView rvActivityStars,
      @NonNull TextView tvActivityLabel, @NonNull TextView tvHowItWorks,
      @NonNull TextView tvLeftLabel, @NonNull TextView tvPositionValue,
      @NonNull TextView tvRightLabel, @NonNull TextView tvStarsValue) {
    this.rootView = rootView;
    this.abonoHolderName = abonoHolderName;
    this.abonoName = abonoName;
    this.btnBack = btnBack;
    this.clAchievements = clAchievements;
    this.clLoading = clLoading;
    this.llAchievementValues = llAchievementValues;
    this.rvActivityStars = rvActivityStars;
    this.tvActivityLabel = tvActivityLabel;
    this.tvHowItWorks = tvHowItWorks;
    this.tvLeftLabel = tvLeftLabel;
    this.tvPositionValue = tvPositionValue;
    this.tvRightLabel = tvRightLabel;
    this.tvStarsValue = tvStarsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build suitable layout params for the
    // root. Because attachToRoot is false, the call returns the layout's own root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // A null from any lookup breaks out of this labelled block. That skips the return and falls
    // through to the throw below, so later ids are never checked.
    missingId: {
      id = R.id.abonoHolderName;
      TextView abonoHolderName = ViewBindings.findChildViewById(rootView, id);
      if (abonoHolderName == null) {
        break missingId;
      }

      id = R.id.abonoName;
      TextView abonoName = ViewBindings.findChildViewById(rootView, id);
      if (abonoName == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clAchievements;
      ConstraintLayout clAchievements = ViewBindings.findChildViewById(rootView, id);
      if (clAchievements == null) {
        break missingId;
      }

      id = R.id.clLoading;
      LinearLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.llAchievementValues;
      LinearLayout llAchievementValues = ViewBindings.findChildViewById(rootView, id);
      if (llAchievementValues == null) {
        break missingId;
      }

      id = R.id.rvActivityStars;
      RecyclerView rvActivityStars = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityStars == null) {
        break missingId;
      }

      id = R.id.tvActivityLabel;
      TextView tvActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLabel == null) {
        break missingId;
      }

      id = R.id.tvHowItWorks;
      TextView tvHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorks == null) {
        break missingId;
      }

      id = R.id.tvLeftLabel;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvPositionValue;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      id = R.id.tvRightLabel;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = R.id.tvStarsValue;
      TextView tvStarsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAchievementsBinding((ConstraintLayout) rootView, abonoHolderName,
          abonoName, btnBack, clAchievements, clLoading, llAchievementValues, rvActivityStars,
          tvActivityLabel, tvHowItWorks, tvLeftLabel, tvPositionValue, tvRightLabel, tvStarsValue);
    }
    // Example: if abonoHolderName and abonoName are found but btnBack is not, id still equals
    // R.id.btnBack. getResourceName then gives a string of the form package:id/btnBack, and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
