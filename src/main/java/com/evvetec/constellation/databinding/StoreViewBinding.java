/*
 * Wraps an inflated store_view layout and gives typed access to its RelativeLayout root and to 19
 * views found beneath it, so callers never repeat findViewById or casts. Either inflate the layout
 * through one of the inflate methods, or hand an already inflated root to bind; both paths end in
 * bind. bind looks up every view by id and builds an instance only when all of them exist,
 * otherwise it throws naming the first absent id. Fields are final and set once, so a binding
 * always refers to the views of the one root it was built from.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;
import com.evvetec.constellation.view.LGLinearLayout;
import com.evvetec.constellation.view.LGTextView;

import swu.xl.numberitem.NumberOfItem;

public final class StoreViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout moneyShow;

  @NonNull
  public final NumberOfItem propBomb;

  @NonNull
  public final LinearLayout propBombDesc;

  @NonNull
  public final NumberOfItem propFight;

  @NonNull
  public final LinearLayout propFightDesc;

  @NonNull
  public final NumberOfItem propRefresh;

  @NonNull
  public final LinearLayout propRefreshDesc;

  @NonNull
  public final LGLinearLayout storeBomb;

  @NonNull
  public final LGTextView storeBombAd;

  @NonNull
  public final LGTextView storeBombMoney;

  @NonNull
  public final ImageView storeDelete;

  @NonNull
  public final LGLinearLayout storeFight;

  @NonNull
  public final LGTextView storeFightAd;

  @NonNull
  public final LGTextView storeFightMoney;

  @NonNull
  public final LGLinearLayout storeRefresh;

  @NonNull
  public final LGTextView storeRefreshAd;

  @NonNull
  public final LGTextView storeRefreshMoney;

  @NonNull
  public final LGTextView storeUserMoney;

  /**
   * Looked up among the root's descendants like the other views, so it is a separate
   * RelativeLayout inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout viewStore;

  private StoreViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout moneyShow,
      @NonNull NumberOfItem propBomb, @NonNull LinearLayout propBombDesc,
      @NonNull NumberOfItem propFight, @NonNull LinearLayout propFightDesc,
      @NonNull NumberOfItem propRefresh, @NonNull LinearLayout propRefreshDesc,
      @NonNull LGLinearLayout storeBomb, @NonNull LGTextView storeBombAd,
      @NonNull LGTextView storeBombMoney, @NonNull ImageView storeDelete,
      @NonNull LGLinearLayout storeFight, @NonNull LGTextView storeFightAd,
      @NonNull LGTextView storeFightMoney, @NonNull LGLinearLayout storeRefresh,
      @NonNull LGTextView storeRefreshAd, @NonNull LGTextView storeRefreshMoney,
      @NonNull LGTextView storeUserMoney, @NonNull RelativeLayout viewStore) {
    this.rootView = rootView;
    this.moneyShow = moneyShow;
    this.propBomb = propBomb;
    this.propBombDesc = propBombDesc;
    this.propFight = propFight;
    this.propFightDesc = propFightDesc;
    this.propRefresh = propRefresh;
    this.propRefreshDesc = propRefreshDesc;
    this.storeBomb = storeBomb;
    this.storeBombAd = storeBombAd;
    this.storeBombMoney = storeBombMoney;
    this.storeDelete = storeDelete;
    this.storeFight = storeFight;
    this.storeFightAd = storeFightAd;
    this.storeFightMoney = storeFightMoney;
    this.storeRefresh = storeRefresh;
    this.storeRefreshAd = storeRefreshAd;
    this.storeRefreshMoney = storeRefreshMoney;
    this.storeUserMoney = storeUserMoney;
    this.viewStore = viewStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, because inflating with attach set returns the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.store_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still holding the failing lookup's id.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.money_show;
      LinearLayout moneyShow = ViewBindings.findChildViewById(rootView, id);
      if (moneyShow == null) {
        break missingId;
      }

      id = R.id.prop_bomb;
      NumberOfItem propBomb = ViewBindings.findChildViewById(rootView, id);
      if (propBomb == null) {
        break missingId;
      }

      id = R.id.prop_bomb_desc;
      LinearLayout propBombDesc = ViewBindings.findChildViewById(rootView, id);
      if (propBombDesc == null) {
        break missingId;
      }

      id = R.id.prop_fight;
      NumberOfItem propFight = ViewBindings.findChildViewById(rootView, id);
      if (propFight == null) {
        break missingId;
      }

      id = R.id.prop_fight_desc;
      LinearLayout propFightDesc = ViewBindings.findChildViewById(rootView, id);
      if (propFightDesc == null) {
        break missingId;
      }

      id = R.id.prop_refresh;
      NumberOfItem propRefresh = ViewBindings.findChildViewById(rootView, id);
      if (propRefresh == null) {
        break missingId;
      }

      id = R.id.prop_refresh_desc;
      LinearLayout propRefreshDesc = ViewBindings.findChildViewById(rootView, id);
      if (propRefreshDesc == null) {
        break missingId;
      }

      id = R.id.store_bomb;
      LGLinearLayout storeBomb = ViewBindings.findChildViewById(rootView, id);
      if (storeBomb == null) {
        break missingId;
      }

      id = R.id.store_bomb_ad;
      LGTextView storeBombAd = ViewBindings.findChildViewById(rootView, id);
      if (storeBombAd == null) {
        break missingId;
      }

      id = R.id.store_bomb_money;
      LGTextView storeBombMoney = ViewBindings.findChildViewById(rootView, id);
      if (storeBombMoney == null) {
        break missingId;
      }

      id = R.id.store_delete;
      ImageView storeDelete = ViewBindings.findChildViewById(rootView, id);
      if (storeDelete == null) {
        break missingId;
      }

      id = R.id.store_fight;
      LGLinearLayout storeFight = ViewBindings.findChildViewById(rootView, id);
      if (storeFight == null) {
        break missingId;
      }

      id = R.id.store_fight_ad;
      LGTextView storeFightAd = ViewBindings.findChildViewById(rootView, id);
      if (storeFightAd == null) {
        break missingId;
      }

      id = R.id.store_fight_money;
      LGTextView storeFightMoney = ViewBindings.findChildViewById(rootView, id);
      if (storeFightMoney == null) {
        break missingId;
      }

      id = R.id.store_refresh;
      LGLinearLayout storeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (storeRefresh == null) {
        break missingId;
      }

      id = R.id.store_refresh_ad;
      LGTextView storeRefreshAd = ViewBindings.findChildViewById(rootView, id);
      if (storeRefreshAd == null) {
        break missingId;
      }

      id = R.id.store_refresh_money;
      LGTextView storeRefreshMoney = ViewBindings.findChildViewById(rootView, id);
      if (storeRefreshMoney == null) {
        break missingId;
      }

      id = R.id.store_user_money;
      LGTextView storeUserMoney = ViewBindings.findChildViewById(rootView, id);
      if (storeUserMoney == null) {
        break missingId;
      }

      id = R.id.view_store;
      RelativeLayout viewStore = ViewBindings.findChildViewById(rootView, id);
      if (viewStore == null) {
        break missingId;
      }

      // Reached only when all 19 lookups found a view.
      return new StoreViewBinding((RelativeLayout) rootView, moneyShow, propBomb, propBombDesc,
          propFight, propFightDesc, propRefresh, propRefreshDesc, storeBomb, storeBombAd,
          storeBombMoney, storeDelete, storeFight, storeFightAd, storeFightMoney, storeRefresh,
          storeRefreshAd, storeRefreshMoney, storeUserMoney, viewStore);
    }
    // Turns the numeric id into its full resource name, e.g. a missing prop_fight yields a message
    // ending in "<package>:id/prop_fight", which is easier to trace than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
