/*
 * Binds the start-up welcome layout: a ConstraintLayout root holding a BounceNestedScrollView, two
 * AppCompatButtons and two AppCompatTextViews. inflate expands R.layout.lg_view_start_up_welcome
 * and hands the root to bind. bind resolves each child by ID in order and only then builds the
 * binding through the private constructor. The root is kept twice, as rootView for getRoot and as
 * the public zySplashAgreement field, so both refer to one object.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;
import com.evvetec.constellation.view.BounceNestedScrollView;

/** A view binding for the layout lg_view_start_up_welcome.xml. */
public final class LgViewStartUpWelcomeBinding implements ViewBinding {
    /**
     * Each field is non-null once constructed, since bind throws before the constructor runs if
     * any of these views is missing.
     */
    @NonNull
    public final BounceNestedScrollView bounceNestedScrollView;
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatButton btnConsent;
    @NonNull
    public final AppCompatTextView lgAppWelcomeContent;
    @NonNull
    public final AppCompatTextView lgAppWelcomeTitle;
    /**
     * zySplashAgreement is the root itself, not a child found by ID.
     */
    @NonNull
    public final ConstraintLayout zySplashAgreement;
    private final ConstraintLayout rootView;

    private LgViewStartUpWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BounceNestedScrollView bounceNestedScrollView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConsent,
            @NonNull AppCompatTextView lgAppWelcomeContent,
            @NonNull AppCompatTextView lgAppWelcomeTitle,
            @NonNull ConstraintLayout zySplashAgreement) {
        this.rootView = rootView;
        this.bounceNestedScrollView = bounceNestedScrollView;
        this.btnCancel = btnCancel;
        this.btnConsent = btnConsent;
        this.lgAppWelcomeContent = lgAppWelcomeContent;
        this.lgAppWelcomeTitle = lgAppWelcomeTitle;
        this.zySplashAgreement = zySplashAgreement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LgViewStartUpWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LgViewStartUpWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachRoot is always false so that root is the layout's top view; attachToParent then
        // decides whether to add it to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.lg_view_start_up_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, and each child must match its declared type, or the
     * assignment throws ClassCastException instead of the missing-ID error.
     */
    @NonNull
    public static LgViewStartUpWelcomeBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        // Example: if the scroll view is found but btn_cancel is not, id holds R.id.btn_cancel at
        // the break, and that name goes into the message.
        missingId: {
            id = R.id.bounce_nested_scroll_view;
            BounceNestedScrollView bounceNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (bounceNestedScrollView == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_consent;
            AppCompatButton btnConsent = ViewBindings.findChildViewById(rootView, id);
            if (btnConsent == null) {
                break missingId;
            }

            id = R.id.lg_app_welcome_content;
            AppCompatTextView lgAppWelcomeContent = ViewBindings.findChildViewById(rootView, id);
            if (lgAppWelcomeContent == null) {
                break missingId;
            }

            id = R.id.lg_app_welcome_title;
            AppCompatTextView lgAppWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (lgAppWelcomeTitle == null) {
                break missingId;
            }

            // No lookup is needed here; the cast throws ClassCastException for a root that is not
            // a ConstraintLayout.
            ConstraintLayout zySplashAgreement = (ConstraintLayout) rootView;

            return new LgViewStartUpWelcomeBinding((ConstraintLayout) rootView,
                    bounceNestedScrollView, btnCancel, btnConsent, lgAppWelcomeContent,
                    lgAppWelcomeTitle, zySplashAgreement);
        }
        // Only reached through a break, so id is the failed lookup's ID; getResourceName turns it
        // into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
