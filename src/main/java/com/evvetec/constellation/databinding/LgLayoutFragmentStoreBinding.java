/*
 * Binds the store layout by turning its root and eighteen child views into typed fields. inflate
 * expands R.layout.lg_layout_fragment_store and hands the root to bind, which looks up each child
 * by ID in a fixed order. The private constructor is reached only when every lookup succeeds. The
 * root must be a RelativeLayout, and it is stored twice: as rootView, returned by getRoot, and as
 * the public viewStore field, so both point to one object. Callers read the fields directly
 * instead of searching the tree themselves.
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

/** A view binding for the layout lg_layout_fragment_store.xml. */
public final class LgLayoutFragmentStoreBinding implements ViewBinding {
    /**
     * Each public field holds a view that bind found under the root; none can be null once an
     * instance exists, since bind throws before building a binding with any child missing.
     */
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
     * This is the same object as rootView, because bind passes the root in twice and does no
     * lookup for it.
     */
    @NonNull
    public final RelativeLayout viewStore;
    private final RelativeLayout rootView;

    /**
     * Private, so only bind can create instances, and only after all checks pass; the constructor
     * just stores references and validates nothing itself.
     */
    private LgLayoutFragmentStoreBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout moneyShow, @NonNull NumberOfItem propBomb,
            @NonNull LinearLayout propBombDesc, @NonNull NumberOfItem propFight,
            @NonNull LinearLayout propFightDesc, @NonNull NumberOfItem propRefresh,
            @NonNull LinearLayout propRefreshDesc, @NonNull LGLinearLayout storeBomb,
            @NonNull LGTextView storeBombAd, @NonNull LGTextView storeBombMoney,
            @NonNull ImageView storeDelete, @NonNull LGLinearLayout storeFight,
            @NonNull LGTextView storeFightAd, @NonNull LGTextView storeFightMoney,
            @NonNull LGLinearLayout storeRefresh, @NonNull LGTextView storeRefreshAd,
            @NonNull LGTextView storeRefreshMoney, @NonNull LGTextView storeUserMoney,
            @NonNull RelativeLayout viewStore) {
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

    /**
     * Inflates with no parent, so no container supplies layout params and nothing is attached; the
     * caller must place getRoot() somewhere.
     */
    @NonNull
    public static LgLayoutFragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LgLayoutFragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachRoot is always false here, so root is the layout's own top view rather than
        // parent; parent only provides layout params during inflation.
        View root = inflater.inflate(R.layout.lg_layout_fragment_store, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout with each required ID below it; a child of the wrong type
     * throws ClassCastException at its assignment instead of the missing-ID error.
     */
    @NonNull
    public static LgLayoutFragmentStoreBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        // id always holds the ID just tried, so a break reports the first missing view in this
        // order. For example, if money_show and prop_bomb are found but prop_bomb_desc is not, the
        // third check breaks and the message names prop_bomb_desc.
        missingId: {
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

            // No lookup is made for viewStore; it is the root itself cast to RelativeLayout, and
            // that cast throws ClassCastException for any other root type.
            RelativeLayout viewStore = (RelativeLayout) rootView;

            return new LgLayoutFragmentStoreBinding((RelativeLayout) rootView, moneyShow, propBomb,
                    propBombDesc, propFight, propFightDesc, propRefresh, propRefreshDesc, storeBomb,
                    storeBombAd, storeBombMoney, storeDelete, storeFight, storeFightAd,
                    storeFightMoney, storeRefresh, storeRefreshAd, storeRefreshMoney,
                    storeUserMoney, viewStore);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // "package:type/entry" name, and it throws Resources.NotFoundException for an ID these
        // resources don't contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
