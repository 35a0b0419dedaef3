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
import com.evvetec.constellation.view.LGTextView;

public final class LgLayoutActivityGameSuccessBinding implements ViewBinding {
  /**
   * Unlike the child fields, the root has no id lookup; it is the view handed to bind, exposed
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LGTextView batterText;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LGTextView levelText;

  @NonNull
  public final LGTextView scoreText;

  @NonNull
  public final ImageView starLeft;

  @NonNull
  public final ImageView starMiddle;

  @NonNull
  public final ImageView starRight;

  @NonNull
  public final LGTextView timeText;

  private LgLayoutActivityGameSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LGTextView batterText, @NonNull ImageButton btnMenu, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnRefresh, @NonNull ImageView ivBanner, @NonNull LGTextView levelText,
      @NonNull LGTextView scoreText, @NonNull ImageView starLeft, @NonNull ImageView starMiddle,
      @NonNull ImageView starRight, @NonNull LGTextView timeText) {
    this.rootView = rootView;
    this.batterText = batterText;
    this.btnMenu = btnMenu;
    this.btnNext = btnNext;
    this.btnRefresh = btnRefresh;
    this.ivBanner = ivBanner;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.starLeft = starLeft;
    this.starMiddle = starMiddle;
    this.starRight = starRight;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityGameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller must attach getRoot() itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityGameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below only when requested,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.lg_layout_activity_game_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityGameSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it in step with the view being searched, so the
      // error after the block names exactly that view; for example, it names R.id.btn_next when
      // batter_text and btn_menu were found but btn_next was not.
      id = R.id.batter_text;
      // The lookup's type is inferred from the variable, so a view with this id that is not an
      // LGTextView raises ClassCastException rather than a break.
      LGTextView batterText = ViewBindings.findChildViewById(rootView, id);
      if (batterText == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.level_text;
      LGTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.score_text;
      LGTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.star_left;
      ImageView starLeft = ViewBindings.findChildViewById(rootView, id);
      if (starLeft == null) {
        break missingId;
      }

      id = R.id.star_middle;
      ImageView starMiddle = ViewBindings.findChildViewById(rootView, id);
      if (starMiddle == null) {
        break missingId;
      }

      id = R.id.star_right;
      ImageView starRight = ViewBindings.findChildViewById(rootView, id);
      if (starRight == null) {
        break missingId;
      }

      id = R.id.time_text;
      LGTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the cast of rootView to LinearLayout throws
      // ClassCastException if the layout root is another class.
      return new LgLayoutActivityGameSuccessBinding((LinearLayout) rootView, batterText, btnMenu,
          btnNext, btnRefresh, ivBanner, levelText, scoreText, starLeft, starMiddle, starRight,
          timeText);
    }
    // Control gets here only through a break; the failing id is turned into its resource name and
    // reported in a NullPointerException, even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
