/*
 * Gives typed access to the views of the fragment_media_detailed layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout without attaching it and pass its
 * root to bind. bind looks up eight child views by ID in field order and hands them to the private
 * constructor. A caller therefore never receives a binding with only some of its views filled in.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;

/**
 * View binding for the fragment_media_detailed layout. bind throws when a view is missing, so
 * every field is non-null.
 */
public final class FragmentMediaDetailedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivMediaSource;

  @NonNull
  public final RecyclerView rvRelatedMedia;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way in, and bind calls it only after all eight
   * lookups succeed.
   */
  private FragmentMediaDetailedBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivMedia, @NonNull ImageView ivMediaSource,
      @NonNull RecyclerView rvRelatedMedia, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvPublisher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivMedia = ivMedia;
    this.ivMediaSource = ivMediaSource;
    this.rvRelatedMedia = rvRelatedMedia;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPublisher = tvPublisher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's XML layout parameters are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the parent produce LayoutParams for the root. The call
    // then returns the inflated view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.fragment_media_detailed, parent, false);
    if (attachToParent) {
      // Attaching dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaDetailedBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The return inside the block
    // is reached only when all eight views are found.
    missingId: {
      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivMediaSource;
      ImageView ivMediaSource = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaSource == null) {
        break missingId;
      }

      id = R.id.rvRelatedMedia;
      RecyclerView rvRelatedMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedMedia == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPublisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // NestedScrollView.
      return new FragmentMediaDetailedBinding((NestedScrollView) rootView, ivAd, ivMedia,
          ivMediaSource, rvRelatedMedia, tvContent, tvDate, tvPublisher, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Suppose ivAd and ivMedia are found but ivMediaSource is absent. Then id still holds
    // R.id.ivMediaSource, the message ends in id/ivMediaSource, and the remaining five views are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
