/*
 * Binds the lg_activity_level_layout view tree, rooted at a ConstraintLayout, to seven typed child
 * references: a horizontal scroller, two relative layouts, a back image button, up and down
 * buttons and a text view. inflate builds the tree detached and then attaches it if asked, so bind
 * always receives the layout's own root. bind resolves each child in a fixed order, and the first
 * absent one ends binding with an exception naming its resource. Every field is final and set once
 * in the private constructor.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;
import com.evvetec.constellation.view.LGTextView;

public final class LgActivityLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView levelPager;

  @NonNull
  public final RelativeLayout levelRoot;

  @NonNull
  public final RelativeLayout pageController;

  @NonNull
  public final ImageButton pagerBack;

  @NonNull
  public final Button pagerDown;

  @NonNull
  public final LGTextView pagerText;

  @NonNull
  public final Button pagerUp;

  private LgActivityLevelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView levelPager, @NonNull RelativeLayout levelRoot,
      @NonNull RelativeLayout pageController, @NonNull ImageButton pagerBack,
      @NonNull Button pagerDown, @NonNull LGTextView pagerText, @NonNull Button pagerUp) {
    this.rootView = rootView;
    this.levelPager = levelPager;
    this.levelRoot = levelRoot;
    this.pageController = pageController;
    this.pagerBack = pagerBack;
    this.pagerDown = pagerDown;
    this.pagerText = pagerText;
    this.pagerUp = pagerUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgActivityLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgActivityLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the returned view the inflated
    // ConstraintLayout. A non-null parent is still passed, so the root's layout params are
    // generated from that parent.
    View root = inflater.inflate(R.layout.lg_activity_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgActivityLevelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step overwrites id before searching, so at a break the variable holds exactly the id
    // that failed. For example, if level_pager and level_root exist but page_controller does not,
    // id equals R.id.page_controller at the throw. The four later children are never searched in
    // that case.
    missingId: {
      id = R.id.level_pager;
      HorizontalScrollView levelPager = ViewBindings.findChildViewById(rootView, id);
      if (levelPager == null) {
        break missingId;
      }

      id = R.id.level_root;
      RelativeLayout levelRoot = ViewBindings.findChildViewById(rootView, id);
      if (levelRoot == null) {
        break missingId;
      }

      id = R.id.page_controller;
      RelativeLayout pageController = ViewBindings.findChildViewById(rootView, id);
      if (pageController == null) {
        break missingId;
      }

      id = R.id.pager_back;
      ImageButton pagerBack = ViewBindings.findChildViewById(rootView, id);
      if (pagerBack == null) {
        break missingId;
      }

      id = R.id.pager_down;
      Button pagerDown = ViewBindings.findChildViewById(rootView, id);
      if (pagerDown == null) {
        break missingId;
      }

      id = R.id.pager_text;
      LGTextView pagerText = ViewBindings.findChildViewById(rootView, id);
      if (pagerText == null) {
        break missingId;
      }

      id = R.id.pager_up;
      Button pagerUp = ViewBindings.findChildViewById(rootView, id);
      if (pagerUp == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; otherwise this line
      // throws ClassCastException even though every child was found.
      return new LgActivityLevelLayoutBinding((ConstraintLayout) rootView, levelPager, levelRoot,
          pageController, pagerBack, pagerDown, pagerText, pagerUp);
    }
    // getResourceName returns the id in package:type/name form, so the message names the missing
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
