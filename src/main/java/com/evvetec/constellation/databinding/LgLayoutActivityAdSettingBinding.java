/*
 * Wraps lg_layout_activity_ad_setting, a ConstraintLayout with children whose ids are
 * adSlotEditView, adSlotTextView, adTitle and editBtn. The two inflate overloads share one path:
 * the layout is inflated detached, optionally added to the given parent, then passed to bind. bind
 * resolves the four children in declaration order and returns the holder, or throws naming the
 * first id it could not find.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;

public final class LgLayoutActivityAdSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText adSlotEditView;

  @NonNull
  public final AppCompatTextView adSlotTextView;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final AppCompatButton editBtn;

  private LgLayoutActivityAdSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText adSlotEditView, @NonNull AppCompatTextView adSlotTextView,
      @NonNull AppCompatTextView adTitle, @NonNull AppCompatButton editBtn) {
    this.rootView = rootView;
    this.adSlotEditView = adSlotEditView;
    this.adSlotTextView = adSlotTextView;
    this.adTitle = adTitle;
    this.editBtn = editBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityAdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached; the
    // caller must add it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityAdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the layout's own
    // root rather than on the parent.
    View root = inflater.inflate(R.layout.lg_layout_activity_ad_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityAdSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If adSlotEditView and adSlotTextView exist but adTitle is absent, the third check breaks
    // with id equal to R.id.adTitle, and editBtn is never searched. The holder is returned only
    // when all four lookups succeed.
    missingId: {
      id = R.id.adSlotEditView;
      AppCompatEditText adSlotEditView = ViewBindings.findChildViewById(rootView, id);
      if (adSlotEditView == null) {
        break missingId;
      }

      id = R.id.adSlotTextView;
      AppCompatTextView adSlotTextView = ViewBindings.findChildViewById(rootView, id);
      if (adSlotTextView == null) {
        break missingId;
      }

      id = R.id.adTitle;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.editBtn;
      AppCompatButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's top element; otherwise it throws
      // ClassCastException after all four children were found.
      return new LgLayoutActivityAdSettingBinding((ConstraintLayout) rootView, adSlotEditView,
          adSlotTextView, adTitle, editBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
