/*
 * Binds the lg_base_activity_title_layout toolbar: left and right button containers, left, right
 * and close icons, a title, a right-hand text and a mask view, all under a ConstraintLayout root.
 * inflate builds the tree detached, optionally adds it to a parent, and passes it to bind. bind
 * looks up each child in order and throws on the first one that is absent. toolbarContainer is not
 * looked up; it is the root itself, so the holder keeps the same ConstraintLayout in two fields.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;

public final class LgBaseActivityTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRightBtns;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llLeftBtns;

  /**
   * Holds the same object as rootView, so layout or visibility changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView tvRightTxt;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any widget carrying the vMask id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View vMask;

  private LgBaseActivityTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRightBtns, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull LinearLayout llLeftBtns, @NonNull ConstraintLayout toolbarContainer,
      @NonNull AppCompatTextView tvRightTxt, @NonNull AppCompatTextView tvTitle,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.flRightBtns = flRightBtns;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llLeftBtns = llLeftBtns;
    this.toolbarContainer = toolbarContainer;
    this.tvRightTxt = tvRightTxt;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgBaseActivityTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgBaseActivityTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lg_base_activity_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgBaseActivityTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.flRightBtns;
      FrameLayout flRightBtns = ViewBindings.findChildViewById(rootView, id);
      if (flRightBtns == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // findChildViewById is generic, and assigning its result to a typed local casts it. A child
      // with the right id but the wrong class therefore throws ClassCastException instead of
      // reaching the missing-view throw below.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llLeftBtns;
      LinearLayout llLeftBtns = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBtns == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root plays this role, so this step
      // cannot fail. id still holds R.id.llLeftBtns until the next assignment.
      ConstraintLayout toolbarContainer = (ConstraintLayout) rootView;

      id = R.id.tvRightTxt;
      AppCompatTextView tvRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTxt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new LgBaseActivityTitleLayoutBinding((ConstraintLayout) rootView, flRightBtns, ivClose,
          ivLeft, ivRight, llLeftBtns, toolbarContainer, tvRightTxt, tvTitle, vMask);
    }
    // This is reached only through a break, so id always names a lookup that returned null. For
    // example, if only tvTitle is absent, the message names tvTitle and vMask is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
