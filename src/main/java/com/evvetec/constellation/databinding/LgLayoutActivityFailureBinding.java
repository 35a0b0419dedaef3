/*
 * Binds the lg_layout_activity_failure layout: a LinearLayout holding image buttons with ids
 * btn_menu and btn_refresh and an image view with id cry_pikaqiu. inflate builds the tree without
 * attaching it, adds it to the parent when asked, and hands it to bind. bind resolves the three
 * children in that order and throws naming the first missing id, so a successful return means
 * every field is non-null.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;

public final class LgLayoutActivityFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageView cryPikaqiu;

  private LgLayoutActivityFailureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnRefresh,
      @NonNull ImageView cryPikaqiu) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnRefresh = btnRefresh;
    this.cryPikaqiu = cryPikaqiu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so the view passed to bind is always the inflated
    // LinearLayout and never the parent.
    View root = inflater.inflate(R.layout.lg_layout_activity_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityFailureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // This is checked last, so a layout missing both buttons and this image reports btn_menu,
      // not cry_pikaqiu.
      id = R.id.cry_pikaqiu;
      ImageView cryPikaqiu = ViewBindings.findChildViewById(rootView, id);
      if (cryPikaqiu == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise bind
      // throws ClassCastException after all three lookups succeeded.
      return new LgLayoutActivityFailureBinding((LinearLayout) rootView, btnMenu, btnRefresh,
          cryPikaqiu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
