/*
 * Holds typed references to the views of R.layout.activity_event_details, a hierarchy whose root
 * is a CoordinatorLayout. A caller gets an instance from one of the two inflate overloads, which
 * inflate the layout and hand its root to bind, or by passing an already inflated root straight to
 * bind. bind looks up each required id below the root in a fixed sequence. It then either builds
 * the object through the private constructor, with every view present, or throws a
 * NullPointerException naming the first id it could not find. All fields are final, so one binding
 * describes exactly one inflated hierarchy, and a fresh inflation needs a fresh binding.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.sollezo.tickets.ui.components.SkeletonView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding asks only for getRoot; everything else here is final fields set once by the
 * constructor, so the class holds no state of its own beyond references to views that live in the
 * inflated hierarchy.
 */
public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * Private, and reached by callers only through getRoot. bind passes this same object a second
   * time as main, so rootView and main always refer to one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the first id bind checks, so when R.id.accessTextInputEdit is absent the exception
   * names it before any later id is examined, even if later ids are missing too.
   */
  @NonNull
  public final TextInputEditText accessTextInputEdit;

  @NonNull
  public final MaterialButton accessValidateButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * bind looks this view up by R.id.autoCompleteTextViewBurnDigitalSeassonSeats, spelled exactly
   * as the field is; an id renamed in the layout no longer resolves under this name, and
   * references to R.id.autoCompleteTextViewBurnDigitalSeassonSeats stop compiling.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewBurnDigitalSeassonSeats;

  @NonNull
  public final ProgressBar btnAddTicketsToBurnProgress;

  @NonNull
  public final ImageButton btnMinusSeasonPass;

  @NonNull
  public final ImageButton btnPlusSeasonPass;

  /**
   * Typed CardView, not a Button, and the same holds for btnValidateCreditCode and
   * btnValidateTicketToBurn below. Click listeners and enabled state go through the View and
   * CardView API, and Button-only methods are not available on these fields.
   */
  @NonNull
  public final CardView btnValidateAccessCode;

  @NonNull
  public final ProgressBar btnValidateAccessCodeProgress;

  @NonNull
  public final CardView btnValidateCreditCode;

  @NonNull
  public final ProgressBar btnValidateCreditCodeProgress;

  @NonNull
  public final CardView btnValidateTicketToBurn;

  @NonNull
  public final TextView burnTicketsQty;

  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clBothBurnOptions;

  @NonNull
  public final ConstraintLayout clBurnDigitalSeasonTickets;

  @NonNull
  public final ConstraintLayout clBurnNormalTickets;

  /**
   * Unlike the other fields starting with cl, which are ConstraintLayout, this one is a
   * MaterialCardView. Code that treats it as a ConstraintLayout, for example by casting it or
   * building a ConstraintSet on it, would fail.
   */
  @NonNull
  public final MaterialCardView clButtonWrapper;

  @NonNull
  public final ConstraintLayout clEventLogic;

  @NonNull
  public final ConstraintLayout clEventMessages;

  @NonNull
  public final ConstraintLayout clFlexInputWrapper;

  @NonNull
  public final ConstraintLayout clLockedPresale;

  @NonNull
  public final ConstraintLayout clPasswordRequired;

  @NonNull
  public final ConstraintLayout clResale;

  @NonNull
  public final ConstraintLayout clTicketsBurn;

  @NonNull
  public final ConstraintLayout clTicketsFlex;

  /**
   * A ConstraintLayout, while ivcloseBurnOrderNumberFix further down is the AppCompatImageView.
   * The two ids differ only by the iv prefix, so a lookup or listener attached to the wrong one
   * compiles without complaint.
   */
  @NonNull
  public final ConstraintLayout closeBurnOrderNumberFix;

  @NonNull
  public final MaterialCardView cvBurnDigitalSeasonHeader;

  @NonNull
  public final MaterialCardView cvBurnNormalHeader;

  @NonNull
  public final MaterialCardView cvMessageInfo;

  @NonNull
  public final TextInputEditText etAccessCodeInput;

  @NonNull
  public final MaterialButton eventActionButton;

  /**
   * Typed CardView, so the view found at R.id.fixOrderNumber must be a CardView or a subclass such
   * as MaterialCardView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView fixOrderNumber;

  /**
   * AppCompatImageView is a subclass of ImageView, so a plain ImageView placed at this id fails
   * the cast in bind. By contrast, ivCollapseF, ivEventBg and ivEventBgBlur are declared as
   * ImageView and accept any ImageView subclass.
   */
  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final AppCompatImageView ivAboutToggle;

  @NonNull
  public final AppCompatImageView ivArrowRightDigitalSeason;

  @NonNull
  public final AppCompatImageView ivArrowRightNormal;

  /**
   * Despite the iv prefix this is a MaterialCardView, not an ImageView, so ImageView methods such
   * as setImageResource are not available on it.
   */
  @NonNull
  public final MaterialCardView ivBackTopBar;

  @NonNull
  public final ImageView ivCollapseF;

  @NonNull
  public final ImageView ivEventBg;

  @NonNull
  public final ImageView ivEventBgBlur;

  @NonNull
  public final AppCompatImageView ivcloseBurnOrderNumberFix;

  @NonNull
  public final LinearLayout llFaqContainer;

  @NonNull
  public final LinearLayout llNumberFaqs;

  @NonNull
  public final LinearLayout llSeasonPassCounter;

  /**
   * Same object as rootView. bind never searches for an id to fill it; it casts the root instead,
   * so this field gives public access to the root under the name main.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialCardView mcvAbout;

  @NonNull
  public final MaterialCardView mcvAboutToggle;

  @NonNull
  public final AppCompatImageView plusIcon;

  @NonNull
  public final AppCompatImageView plusIconValidateCreditCode;

  @NonNull
  public final RecyclerView rvBurnDigitalSeasonTickets;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvSocialMedial;

  @NonNull
  public final RecyclerView rvTeamFaq;

  @NonNull
  public final RecyclerView rvTicketsBurned;

  @NonNull
  public final NestedScrollView scrollViewWrapper;

  /**
   * Typed as SkeletonView from com.sollezo.tickets.ui.components. The view found at
   * R.id.skeletonLoadingBurnTickets must be that class or a subclass, or the assignment in bind
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SkeletonView skeletonLoadingBurnTickets;

  /**
   * Each TextInputLayout and each TextInputEditText in this class is a separate field found by its
   * own id. The binding records no link between a layout and the edit text it contains.
   */
  @NonNull
  public final TextInputLayout tInputLayoutAccess;

  @NonNull
  public final TextInputLayout textInputLayoutBurnDigitalSeason;

  @NonNull
  public final TextInputEditText tidBurnBarcode;

  @NonNull
  public final TextInputEditText tidBurnOrderNumber;

  @NonNull
  public final TextInputEditText tidFlexInput;

  @NonNull
  public final TextInputLayout tilAccessCodeInput;

  @NonNull
  public final TextInputLayout tilBurnBarcode;

  @NonNull
  public final TextInputLayout tilBurnOrderNumber;

  @NonNull
  public final TextInputLayout tilFlexInput;

  /**
   * androidx SwitchCompat, not the framework Switch. The two are separate classes, so the layout
   * element at this id, like the one at toggleFlexTickets, must inflate to SwitchCompat or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SwitchCompat toggleBurnTickets;

  @NonNull
  public final SwitchCompat toggleFlexTickets;

  /**
   * This is the framework android.widget.Toolbar, not androidx.appcompat.widget.Toolbar. The two
   * classes are unrelated, so a layout that declares the androidx class at R.id.toolbar would make
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvAccessBanks;

  @NonNull
  public final TextView tvAccessDescription;

  @NonNull
  public final TextView tvAccessTitle;

  @NonNull
  public final TextView tvAddTicketBurnBtn;

  @NonNull
  public final TextView tvBtnValidateAccessCode;

  @NonNull
  public final TextView tvBurnDigitalSeasonDescription;

  @NonNull
  public final TextView tvBurnNormalLabel1;

  @NonNull
  public final TextView tvBurnNormalLabel2;

  @NonNull
  public final TextView tvBurnOrderNumberFix;

  @NonNull
  public final TextView tvDescriptionLine1Flex;

  @NonNull
  public final TextView tvDescriptionLine2Flex;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvFaqTeam;

  @NonNull
  public final TextView tvFaqsCount;

  @NonNull
  public final TextView tvFlexLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessageInfo;

  @NonNull
  public final TextView tvPasswordRequiredDescription;

  @NonNull
  public final TextView tvPasswordRequiredLabel;

  @NonNull
  public final TextView tvPasswordRequiredTitle;

  @NonNull
  public final TextView tvResaleDescription;

  @NonNull
  public final TextView tvResaleLabel;

  @NonNull
  public final TextView tvSeasonPassCount;

  @NonNull
  public final TextView tvTicketsBurnDescription;

  @NonNull
  public final TextView tvTicketsBurnTitle;

  @NonNull
  public final TextView tvTicketsFlexDescription;

  @NonNull
  public final TextView tvTicketsFlexTitle;

  @NonNull
  public final TextView tvTitleDescriptionFlex;

  @NonNull
  public final TextView tvValidateCreditCode;

  /**
   * This is the last id bind checks, so it is reported missing only when every earlier id
   * resolved.
   */
  @NonNull
  public final WebView webViewAbout;

  /**
   * Private, so instances exist only through bind, which passes views it has already checked for
   * null. The parameters come in field declaration order, and the positional call in bind must
   * match it. Many of them share a type, TextView above all, so an argument moved to the wrong
   * position would still compile and silently bind the wrong view. Adding a view therefore means
   * inserting it at the same place in the fields, here and in that call.
   */
  private ActivityEventDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText accessTextInputEdit, @NonNull MaterialButton accessValidateButton,
      @NonNull AppBarLayout appBarLayout,
      @NonNull AutoCompleteTextView autoCompleteTextViewBurnDigitalSeassonSeats,
      @NonNull ProgressBar btnAddTicketsToBurnProgress, @NonNull ImageButton btnMinusSeasonPass,
      @NonNull ImageButton btnPlusSeasonPass, @NonNull CardView btnValidateAccessCode,
      @NonNull ProgressBar btnValidateAccessCodeProgress, @NonNull CardView btnValidateCreditCode,
      @NonNull ProgressBar btnValidateCreditCodeProgress,
      @NonNull CardView btnValidateTicketToBurn, @NonNull TextView burnTicketsQty,
      @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clBothBurnOptions,
      @NonNull ConstraintLayout clBurnDigitalSeasonTickets,
      @NonNull ConstraintLayout clBurnNormalTickets, @NonNull MaterialCardView clButtonWrapper,
      @NonNull ConstraintLayout clEventLogic, @NonNull ConstraintLayout clEventMessages,
      @NonNull ConstraintLayout clFlexInputWrapper, @NonNull ConstraintLayout clLockedPresale,
      @NonNull ConstraintLayout clPasswordRequired, @NonNull ConstraintLayout clResale,
      @NonNull ConstraintLayout clTicketsBurn, @NonNull ConstraintLayout clTicketsFlex,
      @NonNull ConstraintLayout closeBurnOrderNumberFix,
      @NonNull MaterialCardView cvBurnDigitalSeasonHeader,
      @NonNull MaterialCardView cvBurnNormalHeader, @NonNull MaterialCardView cvMessageInfo,
      @NonNull TextInputEditText etAccessCodeInput, @NonNull MaterialButton eventActionButton,
      @NonNull CardView fixOrderNumber, @NonNull AppCompatImageView iconInfo,
      @NonNull AppCompatImageView ivAboutToggle,
      @NonNull AppCompatImageView ivArrowRightDigitalSeason,
      @NonNull AppCompatImageView ivArrowRightNormal, @NonNull MaterialCardView ivBackTopBar,
      @NonNull ImageView ivCollapseF, @NonNull ImageView ivEventBg,
      @NonNull ImageView ivEventBgBlur, @NonNull AppCompatImageView ivcloseBurnOrderNumberFix,
      @NonNull LinearLayout llFaqContainer, @NonNull LinearLayout llNumberFaqs,
      @NonNull LinearLayout llSeasonPassCounter, @NonNull CoordinatorLayout main,
      @NonNull MaterialCardView mcvAbout, @NonNull MaterialCardView mcvAboutToggle,
      @NonNull AppCompatImageView plusIcon,
      @NonNull AppCompatImageView plusIconValidateCreditCode,
      @NonNull RecyclerView rvBurnDigitalSeasonTickets, @NonNull RecyclerView rvMessages,
      @NonNull RecyclerView rvSocialMedial, @NonNull RecyclerView rvTeamFaq,
      @NonNull RecyclerView rvTicketsBurned, @NonNull NestedScrollView scrollViewWrapper,
      @NonNull SkeletonView skeletonLoadingBurnTickets,
      @NonNull TextInputLayout tInputLayoutAccess,
      @NonNull TextInputLayout textInputLayoutBurnDigitalSeason,
      @NonNull TextInputEditText tidBurnBarcode, @NonNull TextInputEditText tidBurnOrderNumber,
      @NonNull TextInputEditText tidFlexInput, @NonNull TextInputLayout tilAccessCodeInput,
      @NonNull TextInputLayout tilBurnBarcode, @NonNull TextInputLayout tilBurnOrderNumber,
      @NonNull TextInputLayout tilFlexInput, @NonNull SwitchCompat toggleBurnTickets,
      @NonNull SwitchCompat toggleFlexTickets, @NonNull Toolbar toolbar,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvAccessBanks,
      @NonNull TextView tvAccessDescription, @NonNull TextView tvAccessTitle,
      @NonNull TextView tvAddTicketBurnBtn, @NonNull TextView tvBtnValidateAccessCode,
      @NonNull TextView tvBurnDigitalSeasonDescription, @NonNull TextView tvBurnNormalLabel1,
      @NonNull TextView tvBurnNormalLabel2, @NonNull TextView tvBurnOrderNumberFix,
      @NonNull TextView tvDescriptionLine1Flex, @NonNull TextView tvDescriptionLine2Flex,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventName, @NonNull TextView tvEventTitle,
      @NonNull TextView tvFaqTeam, @NonNull TextView tvFaqsCount, @NonNull TextView tvFlexLabel,
      @NonNull TextView tvLocation, @NonNull TextView tvMessageInfo,
      @NonNull TextView tvPasswordRequiredDescription, @NonNull TextView tvPasswordRequiredLabel,
      @NonNull TextView tvPasswordRequiredTitle, @NonNull TextView tvResaleDescription,
      @NonNull TextView tvResaleLabel, @NonNull TextView tvSeasonPassCount,
      @NonNull TextView tvTicketsBurnDescription, @NonNull TextView tvTicketsBurnTitle,
      @NonNull TextView tvTicketsFlexDescription, @NonNull TextView tvTicketsFlexTitle,
      @NonNull TextView tvTitleDescriptionFlex, @NonNull TextView tvValidateCreditCode,
      @NonNull WebView webViewAbout) {
    // Each argument is stored as given, with no check and no copy here, so the non-null promise on
    // every field rests entirely on the checks in bind.
    this.rootView = rootView;
    this.accessTextInputEdit = accessTextInputEdit;
    this.accessValidateButton = accessValidateButton;
    this.appBarLayout = appBarLayout;
    this.autoCompleteTextViewBurnDigitalSeassonSeats = autoCompleteTextViewBurnDigitalSeassonSeats;
    this.btnAddTicketsToBurnProgress = btnAddTicketsToBurnProgress;
    this.btnMinusSeasonPass = btnMinusSeasonPass;
    this.btnPlusSeasonPass = btnPlusSeasonPass;
    this.btnValidateAccessCode = btnValidateAccessCode;
    this.btnValidateAccessCodeProgress = btnValidateAccessCodeProgress;
    this.btnValidateCreditCode = btnValidateCreditCode;
    this.btnValidateCreditCodeProgress = btnValidateCreditCodeProgress;
    this.btnValidateTicketToBurn = btnValidateTicketToBurn;
    this.burnTicketsQty = burnTicketsQty;
    this.clAbout = clAbout;
    this.clBothBurnOptions = clBothBurnOptions;
    this.clBurnDigitalSeasonTickets = clBurnDigitalSeasonTickets;
    this.clBurnNormalTickets = clBurnNormalTickets;
    this.clButtonWrapper = clButtonWrapper;
    this.clEventLogic = clEventLogic;
    this.clEventMessages = clEventMessages;
    this.clFlexInputWrapper = clFlexInputWrapper;
    this.clLockedPresale = clLockedPresale;
    this.clPasswordRequired = clPasswordRequired;
    this.clResale = clResale;
    this.clTicketsBurn = clTicketsBurn;
    this.clTicketsFlex = clTicketsFlex;
    this.closeBurnOrderNumberFix = closeBurnOrderNumberFix;
    this.cvBurnDigitalSeasonHeader = cvBurnDigitalSeasonHeader;
    this.cvBurnNormalHeader = cvBurnNormalHeader;
    this.cvMessageInfo = cvMessageInfo;
    this.etAccessCodeInput = etAccessCodeInput;
    this.eventActionButton = eventActionButton;
    this.fixOrderNumber = fixOrderNumber;
    this.iconInfo = iconInfo;
    this.ivAboutToggle = ivAboutToggle;
    this.ivArrowRightDigitalSeason = ivArrowRightDigitalSeason;
    this.ivArrowRightNormal = ivArrowRightNormal;
    this.ivBackTopBar = ivBackTopBar;
    this.ivCollapseF = ivCollapseF;
    this.ivEventBg = ivEventBg;
    this.ivEventBgBlur = ivEventBgBlur;
    this.ivcloseBurnOrderNumberFix = ivcloseBurnOrderNumberFix;
    this.llFaqContainer = llFaqContainer;
    this.llNumberFaqs = llNumberFaqs;
    this.llSeasonPassCounter = llSeasonPassCounter;
    this.main = main;
    this.mcvAbout = mcvAbout;
    this.mcvAboutToggle = mcvAboutToggle;
    this.plusIcon = plusIcon;
    this.plusIconValidateCreditCode = plusIconValidateCreditCode;
    this.rvBurnDigitalSeasonTickets = rvBurnDigitalSeasonTickets;
    this.rvMessages = rvMessages;
    this.rvSocialMedial = rvSocialMedial;
    this.rvTeamFaq = rvTeamFaq;
    this.rvTicketsBurned = rvTicketsBurned;
    this.scrollViewWrapper = scrollViewWrapper;
    this.skeletonLoadingBurnTickets = skeletonLoadingBurnTickets;
    this.tInputLayoutAccess = tInputLayoutAccess;
    this.textInputLayoutBurnDigitalSeason = textInputLayoutBurnDigitalSeason;
    this.tidBurnBarcode = tidBurnBarcode;
    this.tidBurnOrderNumber = tidBurnOrderNumber;
    this.tidFlexInput = tidFlexInput;
    this.tilAccessCodeInput = tilAccessCodeInput;
    this.tilBurnBarcode = tilBurnBarcode;
    this.tilBurnOrderNumber = tilBurnOrderNumber;
    this.tilFlexInput = tilFlexInput;
    this.toggleBurnTickets = toggleBurnTickets;
    this.toggleFlexTickets = toggleFlexTickets;
    this.toolbar = toolbar;
    this.tvAboutTitle = tvAboutTitle;
    this.tvAccessBanks = tvAccessBanks;
    this.tvAccessDescription = tvAccessDescription;
    this.tvAccessTitle = tvAccessTitle;
    this.tvAddTicketBurnBtn = tvAddTicketBurnBtn;
    this.tvBtnValidateAccessCode = tvBtnValidateAccessCode;
    this.tvBurnDigitalSeasonDescription = tvBurnDigitalSeasonDescription;
    this.tvBurnNormalLabel1 = tvBurnNormalLabel1;
    this.tvBurnNormalLabel2 = tvBurnNormalLabel2;
    this.tvBurnOrderNumberFix = tvBurnOrderNumberFix;
    this.tvDescriptionLine1Flex = tvDescriptionLine1Flex;
    this.tvDescriptionLine2Flex = tvDescriptionLine2Flex;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
    this.tvEventTitle = tvEventTitle;
    this.tvFaqTeam = tvFaqTeam;
    this.tvFaqsCount = tvFaqsCount;
    this.tvFlexLabel = tvFlexLabel;
    this.tvLocation = tvLocation;
    this.tvMessageInfo = tvMessageInfo;
    this.tvPasswordRequiredDescription = tvPasswordRequiredDescription;
    this.tvPasswordRequiredLabel = tvPasswordRequiredLabel;
    this.tvPasswordRequiredTitle = tvPasswordRequiredTitle;
    this.tvResaleDescription = tvResaleDescription;
    this.tvResaleLabel = tvResaleLabel;
    this.tvSeasonPassCount = tvSeasonPassCount;
    this.tvTicketsBurnDescription = tvTicketsBurnDescription;
    this.tvTicketsBurnTitle = tvTicketsBurnTitle;
    this.tvTicketsFlexDescription = tvTicketsFlexDescription;
    this.tvTicketsFlexTitle = tvTicketsFlexTitle;
    this.tvTitleDescriptionFlex = tvTitleDescriptionFlex;
    this.tvValidateCreditCode = tvValidateCreditCode;
    this.webViewAbout = webViewAbout;
  }

  /**
   * The return type is narrowed from View in ViewBinding to CoordinatorLayout, which Java allows
   * for an override, so callers get the root without casting it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the view to hand to setContentView or to add to a container. It is the same object
    // as main.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not build layout params for the root from its layout_
   * attributes, and the root is returned unattached. That suits a root that will be passed to
   * setContentView.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false; that is the one combination in which a
    // null parent is valid for the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced at addView
   * and a null there throws NullPointerException. When attachToParent is false, parent serves only
   * to produce layout params for the root and may be null.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create layout params of the parent's type for the root.
    // Passing false keeps it from attaching and makes inflate return the layout root itself rather
    // than the parent. bind needs that root, because it casts it to CoordinatorLayout and searches
    // below it.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    // Attaching here, after inflation, gives the same view tree as inflating with attach set to
    // true. The difference is that root still refers to the layout root, not to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the hierarchy under root, so it gives the same result whether or not root
    // was just added to a parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, including one inflated elsewhere. The lookups run
   * in the same order as the field declarations, and the first one that returns null ends the
   * search, so at most one missing id is ever reported.
   */
  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block, not a loop: break missingId jumps to the statement after the block and
    // skips the return inside it. id is declared outside the block, so its last assigned value,
    // the id whose lookup failed, is still available after the jump.
    missingId: {
      // Each step assigns id before its lookup, so when the lookup returns null, id already holds
      // that view's id. ViewBindings.findChildViewById searches the views below rootView and
      // returns null when none has the id.
      id = R.id.accessTextInputEdit;
      // The generic return is inferred from the declared type, and the cast happens at this
      // assignment. A view that has this id but a different class throws ClassCastException here,
      // not the NullPointerException at the end of bind.
      TextInputEditText accessTextInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (accessTextInputEdit == null) {
        break missingId;
      }

      id = R.id.accessValidateButton;
      MaterialButton accessValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (accessValidateButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextViewBurnDigitalSeassonSeats;
      AutoCompleteTextView autoCompleteTextViewBurnDigitalSeassonSeats = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewBurnDigitalSeassonSeats == null) {
        break missingId;
      }

      id = R.id.btnAddTicketsToBurnProgress;
      ProgressBar btnAddTicketsToBurnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTicketsToBurnProgress == null) {
        break missingId;
      }

      id = R.id.btnMinusSeasonPass;
      ImageButton btnMinusSeasonPass = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusSeasonPass == null) {
        break missingId;
      }

      id = R.id.btnPlusSeasonPass;
      ImageButton btnPlusSeasonPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusSeasonPass == null) {
        break missingId;
      }

      id = R.id.btnValidateAccessCode;
      CardView btnValidateAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateAccessCode == null) {
        break missingId;
      }

      id = R.id.btnValidateAccessCodeProgress;
      ProgressBar btnValidateAccessCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateAccessCodeProgress == null) {
        break missingId;
      }

      id = R.id.btnValidateCreditCode;
      CardView btnValidateCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateCreditCode == null) {
        break missingId;
      }

      id = R.id.btnValidateCreditCodeProgress;
      ProgressBar btnValidateCreditCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateCreditCodeProgress == null) {
        break missingId;
      }

      // A CardView lookup. Any CardView subclass satisfies it, but a Button placed at
      // R.id.btnValidateTicketToBurn would fail the cast.
      id = R.id.btnValidateTicketToBurn;
      CardView btnValidateTicketToBurn = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateTicketToBurn == null) {
        break missingId;
      }

      id = R.id.burnTicketsQty;
      TextView burnTicketsQty = ViewBindings.findChildViewById(rootView, id);
      if (burnTicketsQty == null) {
        break missingId;
      }

      id = R.id.clAbout;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.clBothBurnOptions;
      ConstraintLayout clBothBurnOptions = ViewBindings.findChildViewById(rootView, id);
      if (clBothBurnOptions == null) {
        break missingId;
      }

      id = R.id.clBurnDigitalSeasonTickets;
      ConstraintLayout clBurnDigitalSeasonTickets = ViewBindings.findChildViewById(rootView, id);
      if (clBurnDigitalSeasonTickets == null) {
        break missingId;
      }

      id = R.id.clBurnNormalTickets;
      ConstraintLayout clBurnNormalTickets = ViewBindings.findChildViewById(rootView, id);
      if (clBurnNormalTickets == null) {
        break missingId;
      }

      id = R.id.clButtonWrapper;
      MaterialCardView clButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clButtonWrapper == null) {
        break missingId;
      }

      id = R.id.clEventLogic;
      ConstraintLayout clEventLogic = ViewBindings.findChildViewById(rootView, id);
      if (clEventLogic == null) {
        break missingId;
      }

      id = R.id.clEventMessages;
      ConstraintLayout clEventMessages = ViewBindings.findChildViewById(rootView, id);
      if (clEventMessages == null) {
        break missingId;
      }

      id = R.id.clFlexInputWrapper;
      ConstraintLayout clFlexInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clFlexInputWrapper == null) {
        break missingId;
      }

      id = R.id.clLockedPresale;
      ConstraintLayout clLockedPresale = ViewBindings.findChildViewById(rootView, id);
      if (clLockedPresale == null) {
        break missingId;
      }

      id = R.id.clPasswordRequired;
      ConstraintLayout clPasswordRequired = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordRequired == null) {
        break missingId;
      }

      id = R.id.clResale;
      ConstraintLayout clResale = ViewBindings.findChildViewById(rootView, id);
      if (clResale == null) {
        break missingId;
      }

      id = R.id.clTicketsBurn;
      ConstraintLayout clTicketsBurn = ViewBindings.findChildViewById(rootView, id);
      if (clTicketsBurn == null) {
        break missingId;
      }

      id = R.id.clTicketsFlex;
      ConstraintLayout clTicketsFlex = ViewBindings.findChildViewById(rootView, id);
      if (clTicketsFlex == null) {
        break missingId;
      }

      id = R.id.closeBurnOrderNumberFix;
      ConstraintLayout closeBurnOrderNumberFix = ViewBindings.findChildViewById(rootView, id);
      if (closeBurnOrderNumberFix == null) {
        break missingId;
      }

      id = R.id.cvBurnDigitalSeasonHeader;
      MaterialCardView cvBurnDigitalSeasonHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvBurnDigitalSeasonHeader == null) {
        break missingId;
      }

      id = R.id.cvBurnNormalHeader;
      MaterialCardView cvBurnNormalHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvBurnNormalHeader == null) {
        break missingId;
      }

      id = R.id.cvMessageInfo;
      MaterialCardView cvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvMessageInfo == null) {
        break missingId;
      }

      id = R.id.etAccessCodeInput;
      TextInputEditText etAccessCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etAccessCodeInput == null) {
        break missingId;
      }

      id = R.id.eventActionButton;
      MaterialButton eventActionButton = ViewBindings.findChildViewById(rootView, id);
      if (eventActionButton == null) {
        break missingId;
      }

      id = R.id.fixOrderNumber;
      CardView fixOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (fixOrderNumber == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.ivAboutToggle;
      AppCompatImageView ivAboutToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutToggle == null) {
        break missingId;
      }

      id = R.id.ivArrowRightDigitalSeason;
      AppCompatImageView ivArrowRightDigitalSeason = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightDigitalSeason == null) {
        break missingId;
      }

      id = R.id.ivArrowRightNormal;
      AppCompatImageView ivArrowRightNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightNormal == null) {
        break missingId;
      }

      // The inferred type is MaterialCardView, so a plain ImageView at R.id.ivBackTopBar would
      // throw ClassCastException at this line.
      id = R.id.ivBackTopBar;
      MaterialCardView ivBackTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTopBar == null) {
        break missingId;
      }

      id = R.id.ivCollapseF;
      ImageView ivCollapseF = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseF == null) {
        break missingId;
      }

      id = R.id.ivEventBg;
      ImageView ivEventBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEventBg == null) {
        break missingId;
      }

      id = R.id.ivEventBgBlur;
      ImageView ivEventBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivEventBgBlur == null) {
        break missingId;
      }

      id = R.id.ivcloseBurnOrderNumberFix;
      AppCompatImageView ivcloseBurnOrderNumberFix = ViewBindings.findChildViewById(rootView, id);
      if (ivcloseBurnOrderNumberFix == null) {
        break missingId;
      }

      id = R.id.llFaqContainer;
      LinearLayout llFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFaqContainer == null) {
        break missingId;
      }

      id = R.id.llNumberFaqs;
      LinearLayout llNumberFaqs = ViewBindings.findChildViewById(rootView, id);
      if (llNumberFaqs == null) {
        break missingId;
      }

      id = R.id.llSeasonPassCounter;
      LinearLayout llSeasonPassCounter = ViewBindings.findChildViewById(rootView, id);
      if (llSeasonPassCounter == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, because findChildViewById checks only
      // the children of rootView and their descendants, never rootView itself. rootView is
      // non-null, so the cast cannot yield null and needs no check. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after all earlier lookups have run.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.mcvAbout;
      MaterialCardView mcvAbout = ViewBindings.findChildViewById(rootView, id);
      if (mcvAbout == null) {
        break missingId;
      }

      id = R.id.mcvAboutToggle;
      MaterialCardView mcvAboutToggle = ViewBindings.findChildViewById(rootView, id);
      if (mcvAboutToggle == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      AppCompatImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.plusIconValidateCreditCode;
      AppCompatImageView plusIconValidateCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (plusIconValidateCreditCode == null) {
        break missingId;
      }

      id = R.id.rvBurnDigitalSeasonTickets;
      RecyclerView rvBurnDigitalSeasonTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvBurnDigitalSeasonTickets == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rvSocialMedial;
      RecyclerView rvSocialMedial = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialMedial == null) {
        break missingId;
      }

      id = R.id.rvTeamFaq;
      RecyclerView rvTeamFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamFaq == null) {
        break missingId;
      }

      id = R.id.rvTicketsBurned;
      RecyclerView rvTicketsBurned = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketsBurned == null) {
        break missingId;
      }

      id = R.id.scrollViewWrapper;
      NestedScrollView scrollViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWrapper == null) {
        break missingId;
      }

      // SkeletonView is the only type outside the Android framework and the androidx and Material
      // libraries that bind looks up. If the layout inflates it under another class, this
      // assignment fails with ClassCastException.
      id = R.id.skeletonLoadingBurnTickets;
      SkeletonView skeletonLoadingBurnTickets = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoadingBurnTickets == null) {
        break missingId;
      }

      id = R.id.tInputLayoutAccess;
      TextInputLayout tInputLayoutAccess = ViewBindings.findChildViewById(rootView, id);
      if (tInputLayoutAccess == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBurnDigitalSeason;
      TextInputLayout textInputLayoutBurnDigitalSeason = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBurnDigitalSeason == null) {
        break missingId;
      }

      id = R.id.tidBurnBarcode;
      TextInputEditText tidBurnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tidBurnBarcode == null) {
        break missingId;
      }

      id = R.id.tidBurnOrderNumber;
      TextInputEditText tidBurnOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tidBurnOrderNumber == null) {
        break missingId;
      }

      id = R.id.tidFlexInput;
      TextInputEditText tidFlexInput = ViewBindings.findChildViewById(rootView, id);
      if (tidFlexInput == null) {
        break missingId;
      }

      id = R.id.tilAccessCodeInput;
      TextInputLayout tilAccessCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (tilAccessCodeInput == null) {
        break missingId;
      }

      id = R.id.tilBurnBarcode;
      TextInputLayout tilBurnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tilBurnBarcode == null) {
        break missingId;
      }

      id = R.id.tilBurnOrderNumber;
      TextInputLayout tilBurnOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilBurnOrderNumber == null) {
        break missingId;
      }

      id = R.id.tilFlexInput;
      TextInputLayout tilFlexInput = ViewBindings.findChildViewById(rootView, id);
      if (tilFlexInput == null) {
        break missingId;
      }

      id = R.id.toggleBurnTickets;
      SwitchCompat toggleBurnTickets = ViewBindings.findChildViewById(rootView, id);
      if (toggleBurnTickets == null) {
        break missingId;
      }

      id = R.id.toggleFlexTickets;
      SwitchCompat toggleFlexTickets = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlexTickets == null) {
        break missingId;
      }

      // If both this id and R.id.webViewAbout were absent, the exception would name toolbar,
      // because the search stops at the first null and toolbar comes earlier in the sequence.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAboutTitle;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tvAccessBanks;
      TextView tvAccessBanks = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessBanks == null) {
        break missingId;
      }

      id = R.id.tvAccessDescription;
      TextView tvAccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessDescription == null) {
        break missingId;
      }

      id = R.id.tvAccessTitle;
      TextView tvAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTitle == null) {
        break missingId;
      }

      id = R.id.tvAddTicketBurnBtn;
      TextView tvAddTicketBurnBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTicketBurnBtn == null) {
        break missingId;
      }

      id = R.id.tvBtnValidateAccessCode;
      TextView tvBtnValidateAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnValidateAccessCode == null) {
        break missingId;
      }

      id = R.id.tvBurnDigitalSeasonDescription;
      TextView tvBurnDigitalSeasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnDigitalSeasonDescription == null) {
        break missingId;
      }

      id = R.id.tvBurnNormalLabel1;
      TextView tvBurnNormalLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnNormalLabel1 == null) {
        break missingId;
      }

      id = R.id.tvBurnNormalLabel2;
      TextView tvBurnNormalLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnNormalLabel2 == null) {
        break missingId;
      }

      id = R.id.tvBurnOrderNumberFix;
      TextView tvBurnOrderNumberFix = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnOrderNumberFix == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLine1Flex;
      TextView tvDescriptionLine1Flex = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLine1Flex == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLine2Flex;
      TextView tvDescriptionLine2Flex = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLine2Flex == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tvFaqTeam;
      TextView tvFaqTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTeam == null) {
        break missingId;
      }

      id = R.id.tvFaqsCount;
      TextView tvFaqsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsCount == null) {
        break missingId;
      }

      id = R.id.tvFlexLabel;
      TextView tvFlexLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlexLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMessageInfo;
      TextView tvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfo == null) {
        break missingId;
      }

      id = R.id.tvPasswordRequiredDescription;
      TextView tvPasswordRequiredDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRequiredDescription == null) {
        break missingId;
      }

      id = R.id.tvPasswordRequiredLabel;
      TextView tvPasswordRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRequiredLabel == null) {
        break missingId;
      }

      id = R.id.tvPasswordRequiredTitle;
      TextView tvPasswordRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRequiredTitle == null) {
        break missingId;
      }

      id = R.id.tvResaleDescription;
      TextView tvResaleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResaleDescription == null) {
        break missingId;
      }

      id = R.id.tvResaleLabel;
      TextView tvResaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResaleLabel == null) {
        break missingId;
      }

      id = R.id.tvSeasonPassCount;
      TextView tvSeasonPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonPassCount == null) {
        break missingId;
      }

      id = R.id.tvTicketsBurnDescription;
      TextView tvTicketsBurnDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsBurnDescription == null) {
        break missingId;
      }

      id = R.id.tvTicketsBurnTitle;
      TextView tvTicketsBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsBurnTitle == null) {
        break missingId;
      }

      id = R.id.tvTicketsFlexDescription;
      TextView tvTicketsFlexDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsFlexDescription == null) {
        break missingId;
      }

      id = R.id.tvTicketsFlexTitle;
      TextView tvTicketsFlexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsFlexTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDescriptionFlex;
      TextView tvTitleDescriptionFlex = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescriptionFlex == null) {
        break missingId;
      }

      id = R.id.tvValidateCreditCode;
      TextView tvValidateCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateCreditCode == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means that every id in the sequence resolved to
      // a view of the declared type.
      id = R.id.webViewAbout;
      WebView webViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (webViewAbout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each argument meets the
      // constructor's @NonNull contract. The root is cast again here, but the same cast already
      // succeeded for main, so this one cannot fail. main and rootView go in as the same object.
      return new ActivityEventDetailsBinding((CoordinatorLayout) rootView, accessTextInputEdit,
          accessValidateButton, appBarLayout, autoCompleteTextViewBurnDigitalSeassonSeats,
          btnAddTicketsToBurnProgress, btnMinusSeasonPass, btnPlusSeasonPass, btnValidateAccessCode,
          btnValidateAccessCodeProgress, btnValidateCreditCode, btnValidateCreditCodeProgress,
          btnValidateTicketToBurn, burnTicketsQty, clAbout, clBothBurnOptions,
          clBurnDigitalSeasonTickets, clBurnNormalTickets, clButtonWrapper, clEventLogic,
          clEventMessages, clFlexInputWrapper, clLockedPresale, clPasswordRequired, clResale,
          clTicketsBurn, clTicketsFlex, closeBurnOrderNumberFix, cvBurnDigitalSeasonHeader,
          cvBurnNormalHeader, cvMessageInfo, etAccessCodeInput, eventActionButton, fixOrderNumber,
          iconInfo, ivAboutToggle, ivArrowRightDigitalSeason, ivArrowRightNormal, ivBackTopBar,
          ivCollapseF, ivEventBg, ivEventBgBlur, ivcloseBurnOrderNumberFix, llFaqContainer,
          llNumberFaqs, llSeasonPassCounter, main, mcvAbout, mcvAboutToggle, plusIcon,
          plusIconValidateCreditCode, rvBurnDigitalSeasonTickets, rvMessages, rvSocialMedial,
          rvTeamFaq, rvTicketsBurned, scrollViewWrapper, skeletonLoadingBurnTickets,
          tInputLayoutAccess, textInputLayoutBurnDigitalSeason, tidBurnBarcode, tidBurnOrderNumber,
          tidFlexInput, tilAccessCodeInput, tilBurnBarcode, tilBurnOrderNumber, tilFlexInput,
          toggleBurnTickets, toggleFlexTickets, toolbar, tvAboutTitle, tvAccessBanks,
          tvAccessDescription, tvAccessTitle, tvAddTicketBurnBtn, tvBtnValidateAccessCode,
          tvBurnDigitalSeasonDescription, tvBurnNormalLabel1, tvBurnNormalLabel2,
          tvBurnOrderNumberFix, tvDescriptionLine1Flex, tvDescriptionLine2Flex, tvEventDate,
          tvEventName, tvEventTitle, tvFaqTeam, tvFaqsCount, tvFlexLabel, tvLocation,
          tvMessageInfo, tvPasswordRequiredDescription, tvPasswordRequiredLabel,
          tvPasswordRequiredTitle, tvResaleDescription, tvResaleLabel, tvSeasonPassCount,
          tvTicketsBurnDescription, tvTicketsBurnTitle, tvTicketsFlexDescription,
          tvTicketsFlexTitle, tvTitleDescriptionFlex, tvValidateCreditCode, webViewAbout);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing toolbar
    // yields "com.sollezo.tickets:id/toolbar", which identifies exactly which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException, not a dedicated exception type, when the layout
    // lacks a required view. The message is the fixed prefix joined by concat to the full resource
    // name found on the line above, so only the first missing id appears in it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
