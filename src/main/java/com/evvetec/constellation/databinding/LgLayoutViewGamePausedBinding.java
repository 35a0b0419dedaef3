/*
 * Binds the paused-game overlay: inflate expands R.layout.lg_layout_view_game_paused and passes
 * the root to bind. bind finds three ImageButtons, an ImageView and an LGTextView by ID before
 * calling the private constructor. A binding exists only if all five lookups succeed; otherwise
 * bind throws, naming the first ID it could not find. getRoot returns the RelativeLayout that bind
 * was given.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;
import com.evvetec.constellation.view.LGTextView;

/** A view binding for the layout lg_layout_view_game_paused.xml. */
public final class LgLayoutViewGamePausedBinding implements ViewBinding {
    /**
     * All five fields are non-null by construction, because bind throws before the constructor
     * runs if any lookup fails.
     */
    @NonNull
    public final ImageButton btnMenu;
    @NonNull
    public final ImageButton btnNext;
    @NonNull
    public final ImageButton btnRefresh;
    @NonNull
    public final ImageView iconPaused;
    @NonNull
    public final LGTextView pauseText;
    private final RelativeLayout rootView;

    private LgLayoutViewGamePausedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnMenu, @NonNull ImageButton btnNext,
            @NonNull ImageButton btnRefresh, @NonNull ImageView iconPaused,
            @NonNull LGTextView pauseText) {
        this.rootView = rootView;
        this.btnMenu = btnMenu;
        this.btnNext = btnNext;
        this.btnRefresh = btnRefresh;
        this.iconPaused = iconPaused;
        this.pauseText = pauseText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LgLayoutViewGamePausedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LgLayoutViewGamePausedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only provides layout params, and attaching happens
        // afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.lg_layout_view_game_paused, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LgLayoutViewGamePausedBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        // The checks run in this order, so a layout lacking both btn_next and pauseText reports
        // btn_next, since it is tried second and pauseText last.
        missingId: {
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

            id = R.id.icon_paused;
            ImageView iconPaused = ViewBindings.findChildViewById(rootView, id);
            if (iconPaused == null) {
                break missingId;
            }

            id = R.id.pauseText;
            LGTextView pauseText = ViewBindings.findChildViewById(rootView, id);
            if (pauseText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout; apart
            // from the five children, the root is the only view the binding keeps.
            return new LgLayoutViewGamePausedBinding((RelativeLayout) rootView, btnMenu, btnNext,
                    btnRefresh, iconPaused, pauseText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
