/*
 * Wraps the contact screen layout in an object holding typed references to its app bar, maps
 * button, social-network rows with their icons, contact header and value texts, and toolbar.
 * inflate inflates R.layout.activity_contact, optionally adds it to a parent, and hands it to
 * bind. bind checks each required child in turn by ID and gives up at the first one missing. Only
 * when all twenty-four are present does it call the private constructor, so every public field of
 * a returned instance is non-null and refers to a view inside the root returned by getRoot.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilero.charros.R;

public final class ActivityContactBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final MaterialButton btnGoToMaps;
    /**
     * These ConstraintLayout fields are rows nested inside the root, separate from the root layout
     * held in rootView, although they share its type.
     */
    public final ConstraintLayout facebookLayout;
    public final ConstraintLayout instagramLayout;
    public final ImageView ivContact;
    public final ImageView ivFacebook;
    public final ImageView ivInstagram;
    public final ImageView ivTiktok;
    public final ImageView ivTwitter;
    public final ImageView ivYoutube;
    /**
     * Holds the view that bind received, cast to ConstraintLayout; it is exposed only through
     * getRoot, which is how callers get the view to display.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout tiktokLayout;
    public final Toolbar toolbar;
    public final TextView tvAddress;
    public final TextView tvAddressHeader;
    public final TextView tvEmail;
    public final TextView tvEmailHeader;
    public final TextView tvFacebook;
    public final TextView tvPhone;
    public final TextView tvPhoneHeader;
    public final TextView tvSocialNetworkHeader;
    public final TextView tvTiktok;
    public final TextView tvTwitter;
    public final ConstraintLayout twitterLayout;
    public final ConstraintLayout youtubeLayout;

    /**
     * The first ConstraintLayout parameter is the root, so the remaining ConstraintLayout,
     * ImageView and TextView parameters are numbered from 2, in field order. For example,
     * constraintLayout2 becomes facebookLayout and constraintLayout4 becomes tiktokLayout. A
     * reordered argument of the same type would still compile but would bind the wrong view.
     */
    private ActivityContactBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, MaterialButton materialButton, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ConstraintLayout constraintLayout4, Toolbar toolbar2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6) {
        this.rootView = constraintLayout;
        this.appBar = appBarLayout;
        this.btnGoToMaps = materialButton;
        this.facebookLayout = constraintLayout2;
        this.instagramLayout = constraintLayout3;
        this.ivContact = imageView;
        this.ivFacebook = imageView2;
        this.ivInstagram = imageView3;
        this.ivTiktok = imageView4;
        this.ivTwitter = imageView5;
        this.ivYoutube = imageView6;
        this.tiktokLayout = constraintLayout4;
        this.toolbar = toolbar2;
        this.tvAddress = textView;
        this.tvAddressHeader = textView2;
        this.tvEmail = textView3;
        this.tvEmailHeader = textView4;
        this.tvFacebook = textView5;
        this.tvPhone = textView6;
        this.tvPhoneHeader = textView7;
        this.tvSocialNetworkHeader = textView8;
        this.tvTiktok = textView9;
        this.tvTwitter = textView10;
        this.twitterLayout = constraintLayout5;
        this.youtubeLayout = constraintLayout6;
    }

    /**
     * Returns the same root view that bind received, not a fresh lookup, so it is valid as soon as
     * bind or inflate has returned.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityContactBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent is passed to the inflater only so layout parameters are built for it, with attach
     * false; z then decides whether to add the view. If z is true and the parent is null, addView
     * throws, so the one-argument overload passes null and false.
     */
    public static ActivityContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_contact, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is reassigned just before each lookup, so it always names the view being searched for.
     * When any lookup returns null, control falls out of the nested ifs to the throw at the end,
     * and the message names that first missing view.
     */
    public static ActivityContactBinding bind(View view) {
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarLayout != null) {
            i = R.id.btnGoToMaps;
            // Each lookup casts its result to the type the field declares. If the layout places a
            // view of another type under this ID, the cast throws ClassCastException instead of
            // reaching the missing-view message.
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnGoToMaps);
            if (materialButton != null) {
                i = R.id.facebookLayout;
                // The locals here are numbered from 1 while the constructor's are numbered from 2,
                // because the root takes the constructor's first ConstraintLayout slot. So this
                // facebookLayout value travels as constraintLayout here and as constraintLayout2
                // in the constructor.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.facebookLayout);
                if (constraintLayout != null) {
                    i = R.id.instagramLayout;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.instagramLayout);
                    if (constraintLayout2 != null) {
                        i = R.id.ivContact;
                        // The image lookups come in a fixed order. If both ivContact and
                        // ivFacebook are absent, only ivContact is reported, since the chain stops
                        // at the first null.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivContact);
                        if (imageView != null) {
                            i = R.id.ivFacebook;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFacebook);
                            if (imageView2 != null) {
                                i = R.id.ivInstagram;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivInstagram);
                                if (imageView3 != null) {
                                    i = R.id.ivTiktok;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTiktok);
                                    if (imageView4 != null) {
                                        i = R.id.ivTwitter;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTwitter);
                                        if (imageView5 != null) {
                                            i = R.id.ivYoutube;
                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivYoutube);
                                            if (imageView6 != null) {
                                                i = R.id.tiktokLayout;
                                                // tiktokLayout is checked between the image views
                                                // and the toolbar, matching where it sits in the
                                                // constructor's parameter list.
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.tiktokLayout);
                                                if (constraintLayout3 != null) {
                                                    i = R.id.toolbar;
                                                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                    if (toolbar2 != null) {
                                                        i = R.id.tvAddress;
                                                        // The text lookups run in the same sequence as the
                                                        // TextView constructor parameters, so textView
                                                        // through textView10 line up with tvAddress through
                                                        // tvTwitter one for one.
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
                                                        if (textView != null) {
                                                            i = R.id.tvAddressHeader;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddressHeader);
                                                            if (textView2 != null) {
                                                                i = R.id.tvEmail;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmail);
                                                                if (textView3 != null) {
                                                                    i = R.id.tvEmailHeader;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmailHeader);
                                                                    if (textView4 != null) {
                                                                        i = R.id.tvFacebook;
                                                                        // A missing tvFacebook leaves i at R.id.tvFacebook.
                                                                        // Every view found before it is dropped, since
                                                                        // nothing is kept unless the whole chain succeeds.
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFacebook);
                                                                        if (textView5 != null) {
                                                                            i = R.id.tvPhone;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhone);
                                                                            if (textView6 != null) {
                                                                                i = R.id.tvPhoneHeader;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhoneHeader);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.tvSocialNetworkHeader;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSocialNetworkHeader);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.tvTiktok;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTiktok);
                                                                                        if (textView9 != null) {
                                                                                            i = R.id.tvTwitter;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTwitter);
                                                                                            if (textView10 != null) {
                                                                                                i = R.id.twitterLayout;
                                                                                                // The last two row layouts become constraintLayout4
                                                                                                // and constraintLayout5 here, and are passed to the
                                                                                                // constructor's constraintLayout5 and
                                                                                                // constraintLayout6 slots.
                                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.twitterLayout);
                                                                                                if (constraintLayout4 != null) {
                                                                                                    i = R.id.youtubeLayout;
                                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.youtubeLayout);
                                                                                                    if (constraintLayout5 != null) {
                                                                                                        // This line is reached only when all twenty-four
                                                                                                        // lookups are non-null. The root is cast to
                                                                                                        // ConstraintLayout last, so a root of another type
                                                                                                        // fails here with ClassCastException even though
                                                                                                        // every child was found.
                                                                                                        return new ActivityContactBinding((ConstraintLayout) view, appBarLayout, materialButton, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, constraintLayout3, toolbar2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, constraintLayout4, constraintLayout5);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its package:type/entry name, so a missing
        // youtubeLayout gives a message ending in ":id/youtubeLayout" rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
