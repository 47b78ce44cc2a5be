/*
 * Binds a ConstraintLayout-rooted layout with three numbered sub-sections, each with a CardView,
 * an ImageView, a ComingSoon ImageView and a TextView. Two further TextViews serve the section as
 * a whole. inflate produces the hierarchy and hands its root to bind. bind finds every child by id
 * in declaration order and either builds the binding or throws naming the first id not found. The
 * fields are final and set only by the private constructor, so a binding always points at one
 * inflated tree.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class ItemHomeMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubSection1;

  @NonNull
  public final ImageView ivSubSection2;

  @NonNull
  public final ImageView ivSubSection3;

  /**
   * This field and its two siblings spell Subsection with a lower-case s, matching the ids bind
   * looks up. ivSubSection1 to 3 use an upper-case S, and the two spellings are distinct ids.
   */
  @NonNull
  public final ImageView ivSubsection1ComingSoon;

  @NonNull
  public final ImageView ivSubsection2ComingSoon;

  @NonNull
  public final ImageView ivSubsection3ComingSoon;

  @NonNull
  public final CardView subSection1;

  @NonNull
  public final CardView subSection2;

  @NonNull
  public final CardView subSection3;

  @NonNull
  public final TextView tvSectionMultiple;

  @NonNull
  public final TextView tvSectionMultipleMessage;

  @NonNull
  public final TextView tvSubSection1;

  @NonNull
  public final TextView tvSubSection2;

  @NonNull
  public final TextView tvSubSection3;

  /**
   * Private constructor; bind passes only views it has already null-checked, so none of the fields
   * can be null.
   */
  private ItemHomeMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubSection1, @NonNull ImageView ivSubSection2,
      @NonNull ImageView ivSubSection3, @NonNull ImageView ivSubsection1ComingSoon,
      @NonNull ImageView ivSubsection2ComingSoon, @NonNull ImageView ivSubsection3ComingSoon,
      @NonNull CardView subSection1, @NonNull CardView subSection2, @NonNull CardView subSection3,
      @NonNull TextView tvSectionMultiple, @NonNull TextView tvSectionMultipleMessage,
      @NonNull TextView tvSubSection1, @NonNull TextView tvSubSection2,
      @NonNull TextView tvSubSection3) {
    this.rootView = rootView;
    this.ivSubSection1 = ivSubSection1;
    this.ivSubSection2 = ivSubSection2;
    this.ivSubSection3 = ivSubSection3;
    this.ivSubsection1ComingSoon = ivSubsection1ComingSoon;
    this.ivSubsection2ComingSoon = ivSubsection2ComingSoon;
    this.ivSubsection3ComingSoon = ivSubsection3ComingSoon;
    this.subSection1 = subSection1;
    this.subSection2 = subSection2;
    this.subSection3 = subSection3;
    this.tvSectionMultiple = tvSectionMultiple;
    this.tvSectionMultipleMessage = tvSectionMultipleMessage;
    this.tvSubSection1 = tvSubSection1;
    this.tvSubSection2 = tvSubSection2;
    this.tvSubSection3 = tvSubSection3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflate; the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if any, only informs the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.item_home_multiple, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMultipleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in declaration order, and id is overwritten before each one. If all three
    // ivSubSection views exist but ivSubsection1ComingSoon does not, id still holds that id at the
    // break, so the error names it and the remaining lookups are skipped.
    missingId: {
      id = R.id.ivSubSection1;
      ImageView ivSubSection1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubSection1 == null) {
        break missingId;
      }

      id = R.id.ivSubSection2;
      ImageView ivSubSection2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubSection2 == null) {
        break missingId;
      }

      id = R.id.ivSubSection3;
      ImageView ivSubSection3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubSection3 == null) {
        break missingId;
      }

      id = R.id.ivSubsection1ComingSoon;
      ImageView ivSubsection1ComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsection1ComingSoon == null) {
        break missingId;
      }

      id = R.id.ivSubsection2ComingSoon;
      ImageView ivSubsection2ComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsection2ComingSoon == null) {
        break missingId;
      }

      id = R.id.ivSubsection3ComingSoon;
      ImageView ivSubsection3ComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsection3ComingSoon == null) {
        break missingId;
      }

      id = R.id.subSection1;
      // The assignment target sets the expected class; a view with this id that is not a CardView
      // throws ClassCastException before the null check is reached.
      CardView subSection1 = ViewBindings.findChildViewById(rootView, id);
      if (subSection1 == null) {
        break missingId;
      }

      id = R.id.subSection2;
      CardView subSection2 = ViewBindings.findChildViewById(rootView, id);
      if (subSection2 == null) {
        break missingId;
      }

      id = R.id.subSection3;
      CardView subSection3 = ViewBindings.findChildViewById(rootView, id);
      if (subSection3 == null) {
        break missingId;
      }

      id = R.id.tvSectionMultiple;
      TextView tvSectionMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionMultiple == null) {
        break missingId;
      }

      id = R.id.tvSectionMultipleMessage;
      TextView tvSectionMultipleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionMultipleMessage == null) {
        break missingId;
      }

      id = R.id.tvSubSection1;
      TextView tvSubSection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSection1 == null) {
        break missingId;
      }

      id = R.id.tvSubSection2;
      TextView tvSubSection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSection2 == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every child was found.
      id = R.id.tvSubSection3;
      TextView tvSubSection3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSection3 == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemHomeMultipleBinding((ConstraintLayout) rootView, ivSubSection1, ivSubSection2,
          ivSubSection3, ivSubsection1ComingSoon, ivSubsection2ComingSoon, ivSubsection3ComingSoon,
          subSection1, subSection2, subSection3, tvSectionMultiple, tvSectionMultipleMessage,
          tvSubSection1, tvSubSection2, tvSubSection3);
    }
    // Reached only through a break; getResourceName gives the package:id/name form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
