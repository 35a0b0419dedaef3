/*
 * Binds the views of the lg_layout_activity_game layout to typed final fields, so callers can
 * reach them without lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id in a fixed order and builds an instance only once all
 * eleven lookups succeed; otherwise it throws, naming the first id it could not find. The root
 * must be a RelativeLayout, and it is stored twice: as the private rootView returned by getRoot,
 * and as the public rootLink.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;
import com.evvetec.constellation.game.view.XLRelativeLayout;
import com.evvetec.constellation.view.LGTextView;

import swu.xl.circleprogress.CircleProgress;
import swu.xl.numberitem.NumberOfItem;

public final class LgLayoutActivityGameBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is set once in the constructor and
   * never reassigned.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XLRelativeLayout linkLayout;

  @NonNull
  public final LGTextView linkLevelText;

  @NonNull
  public final LGTextView linkMoneyText;

  @NonNull
  public final ImageView linkPause;

  @NonNull
  public final RelativeLayout linkProps;

  @NonNull
  public final RelativeLayout messageShow;

  @NonNull
  public final RelativeLayout pauseContainer;

  @NonNull
  public final NumberOfItem propBomb;

  @NonNull
  public final NumberOfItem propFight;

  @NonNull
  public final NumberOfItem propRefresh;

  /**
   * Holds the same object as rootView, cast from the view passed to bind, not a separate child
   * found by id.
   */
  @NonNull
  public final RelativeLayout rootLink;

  @NonNull
  public final CircleProgress timeShow;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private LgLayoutActivityGameBinding(@NonNull RelativeLayout rootView,
      @NonNull XLRelativeLayout linkLayout, @NonNull LGTextView linkLevelText,
      @NonNull LGTextView linkMoneyText, @NonNull ImageView linkPause,
      @NonNull RelativeLayout linkProps, @NonNull RelativeLayout messageShow,
      @NonNull RelativeLayout pauseContainer, @NonNull NumberOfItem propBomb,
      @NonNull NumberOfItem propFight, @NonNull NumberOfItem propRefresh,
      @NonNull RelativeLayout rootLink, @NonNull CircleProgress timeShow) {
    this.rootView = rootView;
    this.linkLayout = linkLayout;
    this.linkLevelText = linkLevelText;
    this.linkMoneyText = linkMoneyText;
    this.linkPause = linkPause;
    this.linkProps = linkProps;
    this.messageShow = messageShow;
    this.pauseContainer = pauseContainer;
    this.propBomb = propBomb;
    this.propFight = propFight;
    this.propRefresh = propRefresh;
    this.rootLink = rootLink;
    this.timeShow = timeShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can use parent to build the
    // root's layout parameters while attaching is done below; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lg_layout_activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityGameBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still holds the id that
      // failed; for example, if prop_bomb is absent, id equals R.id.prop_bomb and the views after
      // it are never searched.
      id = R.id.link_layout;
      // findChildViewById returns null when no matching view exists; its generic result is cast to
      // the declared type, so a view of another class under this id fails with ClassCastException
      // instead of a break.
      XLRelativeLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_level_text;
      LGTextView linkLevelText = ViewBindings.findChildViewById(rootView, id);
      if (linkLevelText == null) {
        break missingId;
      }

      id = R.id.link_money_text;
      LGTextView linkMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (linkMoneyText == null) {
        break missingId;
      }

      id = R.id.link_pause;
      ImageView linkPause = ViewBindings.findChildViewById(rootView, id);
      if (linkPause == null) {
        break missingId;
      }

      id = R.id.link_props;
      RelativeLayout linkProps = ViewBindings.findChildViewById(rootView, id);
      if (linkProps == null) {
        break missingId;
      }

      id = R.id.message_show;
      RelativeLayout messageShow = ViewBindings.findChildViewById(rootView, id);
      if (messageShow == null) {
        break missingId;
      }

      id = R.id.pause_container;
      RelativeLayout pauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (pauseContainer == null) {
        break missingId;
      }

      id = R.id.prop_bomb;
      NumberOfItem propBomb = ViewBindings.findChildViewById(rootView, id);
      if (propBomb == null) {
        break missingId;
      }

      id = R.id.prop_fight;
      NumberOfItem propFight = ViewBindings.findChildViewById(rootView, id);
      if (propFight == null) {
        break missingId;
      }

      id = R.id.prop_refresh;
      NumberOfItem propRefresh = ViewBindings.findChildViewById(rootView, id);
      if (propRefresh == null) {
        break missingId;
      }

      // Not looked up and not null-checked, because it is the root itself; this cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLink = (RelativeLayout) rootView;

      id = R.id.time_show;
      CircleProgress timeShow = ViewBindings.findChildViewById(rootView, id);
      if (timeShow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast again for the rootView
      // field.
      return new LgLayoutActivityGameBinding((RelativeLayout) rootView, linkLayout, linkLevelText,
          linkMoneyText, linkPause, linkProps, messageShow, pauseContainer, propBomb, propFight,
          propRefresh, rootLink, timeShow);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
