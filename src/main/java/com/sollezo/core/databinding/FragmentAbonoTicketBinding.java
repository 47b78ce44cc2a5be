/*
 * Binds the views of the fragment_abono_ticket layout to typed final fields so callers can reach
 * them without doing their own lookups. Both inflate overloads inflate that layout and hand its
 * root to bind, and bind is the only place an instance is built. bind looks up each required id
 * beneath the root in a fixed order. It stops at the first lookup that yields null and throws a
 * NullPointerException naming that resource; otherwise it passes every found view, plus the root
 * cast to ScrollView, to the private constructor. The fields are assigned once and never change,
 * so one instance stays tied to one inflated view tree.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding with a ScrollView root. Each public field is non-null because bind
 * refuses to build an instance while any lookup returns null.
 */
public final class FragmentAbonoTicketBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot. It is the view passed
   * to bind itself, not one found by id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this holds the view found under the id of the same name. The
   * declared type is the class the lookup result is cast to, so a view of another class under that
   * id fails at bind time.
   */
  @NonNull
  public final ConstraintLayout achievementsWrapper;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Bound to its own id, separate from appCompatImageView. bind requires both ids to be present.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout attendanceWrapper;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatImageView btnGoAchievements;

  @NonNull
  public final AppCompatImageView btnGoAttendance;

  @NonNull
  public final MaterialButton btnRecoveryTicket;

  @NonNull
  public final MaterialCardView cardChip;

  @NonNull
  public final MaterialCardView cardChipBack;

  @NonNull
  public final MaterialCardView circleView;

  @NonNull
  public final ConstraintLayout clCodeActive;

  @NonNull
  public final ConstraintLayout clTicketSent;

  @NonNull
  public final ConstraintLayout clTopHeader;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final Guideline guideMidCard;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivRotateCard;

  @NonNull
  public final AppCompatImageView ivRotateCardBack;

  @NonNull
  public final AppCompatImageView ivWrapperCardBack;

  /**
   * Found by id beneath the root, so this ConstraintLayout is a descendant of rootView and a
   * different object from it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarAttendance;

  @NonNull
  public final MaterialCardView qrWrapper;

  @NonNull
  public final RecyclerView rvPagination;

  @NonNull
  public final TextView tvAccess;

  /**
   * A separate id from tvachievementsLabel further down. The two names differ only in letter case,
   * and bind requires both views to be present.
   */
  @NonNull
  public final TextView tvAchievementsLabel;

  @NonNull
  public final TextView tvAchievementsValue;

  @NonNull
  public final TextView tvAgeRestriction;

  @NonNull
  public final TextView tvAttendanceDescription;

  @NonNull
  public final TextView tvAttendanceValue;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvLevelOfAttendanceLabel;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvPositionValue;

  @NonNull
  public final TextView tvPurchaseNumber;

  @NonNull
  public final TextView tvRecoverTicket;

  @NonNull
  public final TextView tvSeasson;

  @NonNull
  public final TextView tvSectionBottom;

  @NonNull
  public final TextView tvSectionTop;

  @NonNull
  public final TextView tvTransferredInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvachievementsLabel;

  /**
   * Typed as plain View, so a widget of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final MaterialCardView wrapperCard;

  @NonNull
  public final MaterialCardView wrapperCardBack;

  /**
   * Private, so bind is the only way to obtain an instance. The parameter order must match the
   * argument order of the single call in bind; the types of neighbouring parameters often
   * coincide, so a swap would still compile but mis-wire the fields.
   */
  private FragmentAbonoTicketBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout achievementsWrapper, @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull ConstraintLayout attendanceWrapper, @NonNull ImageButton btnBack,
      @NonNull AppCompatImageView btnGoAchievements, @NonNull AppCompatImageView btnGoAttendance,
      @NonNull MaterialButton btnRecoveryTicket, @NonNull MaterialCardView cardChip,
      @NonNull MaterialCardView cardChipBack, @NonNull MaterialCardView circleView,
      @NonNull ConstraintLayout clCodeActive, @NonNull ConstraintLayout clTicketSent,
      @NonNull ConstraintLayout clTopHeader, @NonNull ConstraintLayout contentWrapper,
      @NonNull Guideline guideMidCard, @NonNull ImageView ivMore,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatImageView ivRotateCard,
      @NonNull AppCompatImageView ivRotateCardBack,
      @NonNull AppCompatImageView ivWrapperCardBack, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarAttendance,
      @NonNull MaterialCardView qrWrapper, @NonNull RecyclerView rvPagination,
      @NonNull TextView tvAccess, @NonNull TextView tvAchievementsLabel,
      @NonNull TextView tvAchievementsValue, @NonNull TextView tvAgeRestriction,
      @NonNull TextView tvAttendanceDescription, @NonNull TextView tvAttendanceValue,
      @NonNull TextView tvBarcode, @NonNull TextView tvDate, @NonNull TextView tvEventName,
      @NonNull TextView tvLevelOfAttendanceLabel, @NonNull TextView tvPassName,
      @NonNull TextView tvPositionValue, @NonNull TextView tvPurchaseNumber,
      @NonNull TextView tvRecoverTicket, @NonNull TextView tvSeasson,
      @NonNull TextView tvSectionBottom, @NonNull TextView tvSectionTop,
      @NonNull TextView tvTransferredInfo, @NonNull TextView tvUserName,
      @NonNull TextView tvachievementsLabel, @NonNull View view,
      @NonNull MaterialCardView wrapperCard, @NonNull MaterialCardView wrapperCardBack) {
    // Plain assignments with no checks of their own: by the time this runs, bind has already
    // rejected null for every argument.
    this.rootView = rootView;
    this.achievementsWrapper = achievementsWrapper;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.attendanceWrapper = attendanceWrapper;
    this.btnBack = btnBack;
    this.btnGoAchievements = btnGoAchievements;
    this.btnGoAttendance = btnGoAttendance;
    this.btnRecoveryTicket = btnRecoveryTicket;
    this.cardChip = cardChip;
    this.cardChipBack = cardChipBack;
    this.circleView = circleView;
    this.clCodeActive = clCodeActive;
    this.clTicketSent = clTicketSent;
    this.clTopHeader = clTopHeader;
    this.contentWrapper = contentWrapper;
    this.guideMidCard = guideMidCard;
    this.ivMore = ivMore;
    this.ivQrCode = ivQrCode;
    this.ivRotateCard = ivRotateCard;
    this.ivRotateCardBack = ivRotateCardBack;
    this.ivWrapperCardBack = ivWrapperCardBack;
    this.main = main;
    this.progressBar = progressBar;
    this.progressBarAttendance = progressBarAttendance;
    this.qrWrapper = qrWrapper;
    this.rvPagination = rvPagination;
    this.tvAccess = tvAccess;
    this.tvAchievementsLabel = tvAchievementsLabel;
    this.tvAchievementsValue = tvAchievementsValue;
    this.tvAgeRestriction = tvAgeRestriction;
    this.tvAttendanceDescription = tvAttendanceDescription;
    this.tvAttendanceValue = tvAttendanceValue;
    this.tvBarcode = tvBarcode;
    this.tvDate = tvDate;
    this.tvEventName = tvEventName;
    this.tvLevelOfAttendanceLabel = tvLevelOfAttendanceLabel;
    this.tvPassName = tvPassName;
    this.tvPositionValue = tvPositionValue;
    this.tvPurchaseNumber = tvPurchaseNumber;
    this.tvRecoverTicket = tvRecoverTicket;
    this.tvSeasson = tvSeasson;
    this.tvSectionBottom = tvSectionBottom;
    this.tvSectionTop = tvSectionTop;
    this.tvTransferredInfo = tvTransferredInfo;
    this.tvUserName = tvUserName;
    this.tvachievementsLabel = tvachievementsLabel;
    this.view = view;
    this.wrapperCard = wrapperCard;
    this.wrapperCardBack = wrapperCardBack;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type ScrollView, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which means no layout params from a parent are applied to the root
   * and the result is left detached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentAbonoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentAbonoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the attach flag even when attaching is requested.
    // LayoutInflater.inflate returns the parent rather than the inflated root when it attaches,
    // and bind needs the root. Passing parent still lets the inflater build layout params for the
    // root from it.
    View root = inflater.inflate(R.layout.fragment_abono_ticket, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same end result as letting the inflater attach,
      // while root still refers to the layout's own top view.
      parent.addView(root);
    }
    // bind does all the lookups, so a layout lacking a required id fails here with the exception
    // built at the end of bind.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one produced by inflate, but the view must be a
   * ScrollView whose subtree contains every id looked up below.
   */
  @NonNull
  public static FragmentAbonoTicketBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the exception.
    int id;
    // The label makes each null check a jump to the error path below the block. Reaching the end
    // of the block means returning an instance, so the code after it runs only on failure.
    missingId: {
      // Each lookup first stores its id in id, then searches beneath rootView. The order of these
      // steps decides which id is reported when several are absent: only the first absent id in
      // this sequence is named.
      id = R.id.achievementsWrapper;
      // findChildViewById is generic, so the result is typed by the variable it is assigned to. A
      // view of an unrelated class under this id raises a ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout achievementsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (achievementsWrapper == null) {
        // Leaves the labeled block with id still set to R.id.achievementsWrapper, skipping every
        // later lookup. The same pattern repeats for each id below.
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.attendanceWrapper;
      ConstraintLayout attendanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (attendanceWrapper == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGoAchievements;
      AppCompatImageView btnGoAchievements = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAchievements == null) {
        break missingId;
      }

      id = R.id.btnGoAttendance;
      AppCompatImageView btnGoAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAttendance == null) {
        break missingId;
      }

      id = R.id.btnRecoveryTicket;
      MaterialButton btnRecoveryTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoveryTicket == null) {
        break missingId;
      }

      id = R.id.cardChip;
      MaterialCardView cardChip = ViewBindings.findChildViewById(rootView, id);
      if (cardChip == null) {
        break missingId;
      }

      id = R.id.cardChipBack;
      MaterialCardView cardChipBack = ViewBindings.findChildViewById(rootView, id);
      if (cardChipBack == null) {
        break missingId;
      }

      id = R.id.circleView;
      MaterialCardView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.clCodeActive;
      ConstraintLayout clCodeActive = ViewBindings.findChildViewById(rootView, id);
      if (clCodeActive == null) {
        break missingId;
      }

      id = R.id.clTicketSent;
      ConstraintLayout clTicketSent = ViewBindings.findChildViewById(rootView, id);
      if (clTicketSent == null) {
        break missingId;
      }

      id = R.id.clTopHeader;
      ConstraintLayout clTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (clTopHeader == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.guideMidCard;
      Guideline guideMidCard = ViewBindings.findChildViewById(rootView, id);
      if (guideMidCard == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivRotateCard;
      AppCompatImageView ivRotateCard = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateCard == null) {
        break missingId;
      }

      id = R.id.ivRotateCardBack;
      AppCompatImageView ivRotateCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateCardBack == null) {
        break missingId;
      }

      id = R.id.ivWrapperCardBack;
      AppCompatImageView ivWrapperCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWrapperCardBack == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarAttendance;
      ProgressBar progressBarAttendance = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAttendance == null) {
        break missingId;
      }

      id = R.id.qrWrapper;
      MaterialCardView qrWrapper = ViewBindings.findChildViewById(rootView, id);
      if (qrWrapper == null) {
        break missingId;
      }

      id = R.id.rvPagination;
      RecyclerView rvPagination = ViewBindings.findChildViewById(rootView, id);
      if (rvPagination == null) {
        break missingId;
      }

      id = R.id.tvAccess;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvAchievementsLabel;
      TextView tvAchievementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementsLabel == null) {
        break missingId;
      }

      id = R.id.tvAchievementsValue;
      TextView tvAchievementsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementsValue == null) {
        break missingId;
      }

      id = R.id.tvAgeRestriction;
      TextView tvAgeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRestriction == null) {
        break missingId;
      }

      id = R.id.tvAttendanceDescription;
      TextView tvAttendanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceDescription == null) {
        break missingId;
      }

      id = R.id.tvAttendanceValue;
      TextView tvAttendanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceValue == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvLevelOfAttendanceLabel;
      TextView tvLevelOfAttendanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelOfAttendanceLabel == null) {
        break missingId;
      }

      id = R.id.tvPassName;
      TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
        break missingId;
      }

      id = R.id.tvPositionValue;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      id = R.id.tvPurchaseNumber;
      TextView tvPurchaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseNumber == null) {
        break missingId;
      }

      id = R.id.tvRecoverTicket;
      TextView tvRecoverTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverTicket == null) {
        break missingId;
      }

      id = R.id.tvSeasson;
      TextView tvSeasson = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasson == null) {
        break missingId;
      }

      id = R.id.tvSectionBottom;
      TextView tvSectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionBottom == null) {
        break missingId;
      }

      id = R.id.tvSectionTop;
      TextView tvSectionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTop == null) {
        break missingId;
      }

      id = R.id.tvTransferredInfo;
      TextView tvTransferredInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferredInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Looked up separately from tvAchievementsLabel: the ids differ only in letter case, so each
      // must exist in the layout in its own right.
      id = R.id.tvachievementsLabel;
      TextView tvachievementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvachievementsLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wrapperCard;
      MaterialCardView wrapperCard = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCard == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, all 49 views beneath the root have been found.
      id = R.id.wrapperCardBack;
      MaterialCardView wrapperCardBack = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCardBack == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast to ScrollView happens only now, so a
      // root of another type surfaces as a ClassCastException after all the id checks have passed,
      // not as a missing-view error.
      return new FragmentAbonoTicketBinding((ScrollView) rootView, achievementsWrapper,
          appCompatImageView, appCompatImageView2, attendanceWrapper, btnBack, btnGoAchievements,
          btnGoAttendance, btnRecoveryTicket, cardChip, cardChipBack, circleView, clCodeActive,
          clTicketSent, clTopHeader, contentWrapper, guideMidCard, ivMore, ivQrCode, ivRotateCard,
          ivRotateCardBack, ivWrapperCardBack, main, progressBar, progressBarAttendance, qrWrapper,
          rvPagination, tvAccess, tvAchievementsLabel, tvAchievementsValue, tvAgeRestriction,
          tvAttendanceDescription, tvAttendanceValue, tvBarcode, tvDate, tvEventName,
          tvLevelOfAttendanceLabel, tvPassName, tvPositionValue, tvPurchaseNumber,
          tvRecoverTicket, tvSeasson, tvSectionBottom, tvSectionTop, tvTransferredInfo,
          tvUserName, tvachievementsLabel, view, wrapperCard, wrapperCardBack);
    }
    // Reached only through a break. This local String shares its name with the label, which Java
    // allows because labels and variables live in separate namespaces. getResourceName turns the
    // numeric id into its full name of the form package:id/entry. For example, if tvDate alone
    // were absent, every earlier lookup would succeed, id would equal R.id.tvDate, and the name
    // would end in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the resource name, so the absent
    // view can be identified from the stack trace without knowing the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
