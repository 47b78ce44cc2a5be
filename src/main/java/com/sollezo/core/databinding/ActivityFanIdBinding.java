/*
 * Binds the activity_fan_id layout to typed fields. The layout holds back and main images, a QR
 * image inside a card, a fan-id card image, two clickable rows, three texts, a divider view and a
 * pay button. inflate creates the tree and passes the root to bind. bind resolves thirteen
 * children in the order they appear in the constructor and stops at the first one that is missing.
 * The public final fields then give callers direct access to each view.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFanIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgQrFanId;

  @NonNull
  public final ImageView ivFanIdCard;

  @NonNull
  public final LinearLayout llLearMoreFanID;

  @NonNull
  public final LinearLayout llMakeOne;

  /**
   * Despite its ll prefix this field is a MaterialCardView, as its lookup and the constructor both
   * declare.
   */
  @NonNull
  public final MaterialCardView llQrWrapper;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final TextView tvLinkFanId;

  @NonNull
  public final TextView tvQuestionFanID;

  @NonNull
  public final TextView tvSelectFanID;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so the only route to an instance is bind, which checks all thirteen views first.
   */
  private ActivityFanIdBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull ImageView imgBack, @NonNull ImageView imgMain, @NonNull ImageView imgQrFanId,
      @NonNull ImageView ivFanIdCard, @NonNull LinearLayout llLearMoreFanID,
      @NonNull LinearLayout llMakeOne, @NonNull MaterialCardView llQrWrapper,
      @NonNull View statusBarOverlay, @NonNull TextView tvLinkFanId,
      @NonNull TextView tvQuestionFanID, @NonNull TextView tvSelectFanID, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgBack = imgBack;
    this.imgMain = imgMain;
    this.imgQrFanId = imgQrFanId;
    this.ivFanIdCard = ivFanIdCard;
    this.llLearMoreFanID = llLearMoreFanID;
    this.llMakeOne = llMakeOne;
    this.llQrWrapper = llQrWrapper;
    this.statusBarOverlay = statusBarOverlay;
    this.tvLinkFanId = tvLinkFanId;
    this.tvQuestionFanID = tvQuestionFanID;
    this.tvSelectFanID = tvSelectFanID;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for example when used as an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind needs; the parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_fan_id, parent, false);
    // Manual attach; a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanIdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and each first records its id. A layout lacking imgQrFanId passes
    // btnPay, imgBack and imgMain, then breaks on the fourth lookup with the message ending in
    // id/imgQrFanId.
    missingId: {
      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.imgQrFanId;
      ImageView imgQrFanId = ViewBindings.findChildViewById(rootView, id);
      if (imgQrFanId == null) {
        break missingId;
      }

      id = R.id.ivFanIdCard;
      ImageView ivFanIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivFanIdCard == null) {
        break missingId;
      }

      id = R.id.llLearMoreFanID;
      LinearLayout llLearMoreFanID = ViewBindings.findChildViewById(rootView, id);
      if (llLearMoreFanID == null) {
        break missingId;
      }

      id = R.id.llMakeOne;
      LinearLayout llMakeOne = ViewBindings.findChildViewById(rootView, id);
      if (llMakeOne == null) {
        break missingId;
      }

      id = R.id.llQrWrapper;
      // The lookup result is assigned to MaterialCardView without a type check, so the view with
      // this id has to be a MaterialCardView in the layout.
      MaterialCardView llQrWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llQrWrapper == null) {
        break missingId;
      }

      id = R.id.statusBarOverlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      id = R.id.tvLinkFanId;
      TextView tvLinkFanId = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkFanId == null) {
        break missingId;
      }

      id = R.id.tvQuestionFanID;
      TextView tvQuestionFanID = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFanID == null) {
        break missingId;
      }

      id = R.id.tvSelectFanID;
      TextView tvSelectFanID = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFanID == null) {
        break missingId;
      }

      // Last of the thirteen lookups; passing it is what allows construction.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast after all the lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityFanIdBinding((ConstraintLayout) rootView, btnPay, imgBack, imgMain,
          imgQrFanId, ivFanIdCard, llLearMoreFanID, llMakeOne, llQrWrapper, statusBarOverlay,
          tvLinkFanId, tvQuestionFanID, tvSelectFanID, viewLine);
    }
    // Only reached via break, with id set to the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
