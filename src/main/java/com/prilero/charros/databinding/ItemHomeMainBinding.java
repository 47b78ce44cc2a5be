/*
 * Gives typed access, through final fields, to every named child of a ConstraintLayout-rooted
 * layout: a FrameLayout, a CarouselView, several CardViews, ImageViews, nested ConstraintLayouts
 * and TextViews. inflate builds the view hierarchy from R.layout.item_home_main and passes its
 * root to bind. bind resolves each child by id in the order the fields are declared. It stops at
 * the first child that is absent and reports it by resource name in a NullPointerException. Every
 * field is set once in the constructor and never reassigned, so one binding refers to exactly one
 * inflated tree.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

import you.thiago.carouselview.CarouselView;

public final class ItemHomeMainBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout calendarWrapper;

  /**
   * The variable type in bind fixes the class a found view must have; if the layout puts this id
   * on some other view class, bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final CardView cvCarousel;

  @NonNull
  public final CardView cvResults;

  @NonNull
  public final CardView cvStore;

  @NonNull
  public final ImageView ivBannerHeader;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivTv;

  @NonNull
  public final ConstraintLayout llHeaderBanner;

  @NonNull
  public final CardView lmbBtn;

  @NonNull
  public final CardView lmpBtn;

  @NonNull
  public final CardView mlbBtn;

  @NonNull
  public final ConstraintLayout radioLayout;

  @NonNull
  public final ConstraintLayout tvLayout;

  @NonNull
  public final TextView tvRadio;

  @NonNull
  public final TextView tvRadio2;

  @NonNull
  public final TextView tvTv;

  /**
   * Private and reached only from bind, whose null checks guarantee that each argument is
   * non-null.
   */
  private ItemHomeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout calendarWrapper, @NonNull CarouselView carouselView,
      @NonNull CardView cvCarousel, @NonNull CardView cvResults, @NonNull CardView cvStore,
      @NonNull ImageView ivBannerHeader, @NonNull ImageView ivPlayPause, @NonNull ImageView ivShop,
      @NonNull ImageView ivSound, @NonNull ImageView ivTv,
      @NonNull ConstraintLayout llHeaderBanner, @NonNull CardView lmbBtn, @NonNull CardView lmpBtn,
      @NonNull CardView mlbBtn, @NonNull ConstraintLayout radioLayout,
      @NonNull ConstraintLayout tvLayout, @NonNull TextView tvRadio, @NonNull TextView tvRadio2,
      @NonNull TextView tvTv) {
    this.rootView = rootView;
    this.calendarWrapper = calendarWrapper;
    this.carouselView = carouselView;
    this.cvCarousel = cvCarousel;
    this.cvResults = cvResults;
    this.cvStore = cvStore;
    this.ivBannerHeader = ivBannerHeader;
    this.ivPlayPause = ivPlayPause;
    this.ivShop = ivShop;
    this.ivSound = ivSound;
    this.ivTv = ivTv;
    this.llHeaderBanner = llHeaderBanner;
    this.lmbBtn = lmbBtn;
    this.lmpBtn = lmpBtn;
    this.mlbBtn = mlbBtn;
    this.radioLayout = radioLayout;
    this.tvLayout = tvLayout;
    this.tvRadio = tvRadio;
    this.tvRadio2 = tvRadio2;
    this.tvTv = tvTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout parameters are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever attachToParent says; a given parent only lets the
    // inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.item_home_main, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so on a break id holds the one that failed. With
    // calendarWrapper and carouselView present but cvCarousel absent, the error names cvCarousel
    // and the later lookups never run.
    missingId: {
      id = R.id.calendarWrapper;
      FrameLayout calendarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (calendarWrapper == null) {
        break missingId;
      }

      id = R.id.carouselView;
      // findChildViewById returns the view as the type this variable expects. A view with this id
      // that is not a CarouselView therefore throws ClassCastException here instead of breaking
      // out.
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.cvCarousel;
      CardView cvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (cvCarousel == null) {
        break missingId;
      }

      id = R.id.cvResults;
      CardView cvResults = ViewBindings.findChildViewById(rootView, id);
      if (cvResults == null) {
        break missingId;
      }

      id = R.id.cvStore;
      CardView cvStore = ViewBindings.findChildViewById(rootView, id);
      if (cvStore == null) {
        break missingId;
      }

      id = R.id.ivBannerHeader;
      ImageView ivBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerHeader == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivTv;
      ImageView ivTv = ViewBindings.findChildViewById(rootView, id);
      if (ivTv == null) {
        break missingId;
      }

      id = R.id.llHeaderBanner;
      ConstraintLayout llHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderBanner == null) {
        break missingId;
      }

      id = R.id.lmbBtn;
      CardView lmbBtn = ViewBindings.findChildViewById(rootView, id);
      if (lmbBtn == null) {
        break missingId;
      }

      id = R.id.lmpBtn;
      CardView lmpBtn = ViewBindings.findChildViewById(rootView, id);
      if (lmpBtn == null) {
        break missingId;
      }

      id = R.id.mlbBtn;
      CardView mlbBtn = ViewBindings.findChildViewById(rootView, id);
      if (mlbBtn == null) {
        break missingId;
      }

      id = R.id.radioLayout;
      ConstraintLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.tvLayout;
      ConstraintLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tvRadio;
      TextView tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }

      id = R.id.tvRadio2;
      TextView tvRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio2 == null) {
        break missingId;
      }

      id = R.id.tvTv;
      // This is the last lookup; reaching the return means every earlier check passed.
      TextView tvTv = ViewBindings.findChildViewById(rootView, id);
      if (tvTv == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout without a check, so a root of a different type
      // throws ClassCastException.
      return new ItemHomeMainBinding((ConstraintLayout) rootView, calendarWrapper, carouselView,
          cvCarousel, cvResults, cvStore, ivBannerHeader, ivPlayPause, ivShop, ivSound, ivTv,
          llHeaderBanner, lmbBtn, lmpBtn, mlbBtn, radioLayout, tvLayout, tvRadio, tvRadio2, tvTv);
    }
    // Only reached through a break; getResourceName converts the integer id into package:id/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
