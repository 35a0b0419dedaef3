/*
 * Binds the settings panel: inflate expands R.layout.setting_view and hands its root to bind. bind
 * finds two SeekBars, an inner RelativeLayout and an LGButton by ID. All four must exist below a
 * RelativeLayout root before the private constructor stores them; otherwise bind throws, naming
 * the missing ID.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;
import com.evvetec.constellation.view.LGButton;

/** A view binding for the layout setting_view.xml. */
public final class SettingViewBinding implements ViewBinding {
    @NonNull
    public final SeekBar seekBarEffect;
    @NonNull
    public final SeekBar seekBarMusic;
    /**
     * A child found by ID, separate from the RelativeLayout that getRoot returns.
     */
    @NonNull
    public final RelativeLayout settingContent;
    @NonNull
    public final LGButton settingFinish;
    private final RelativeLayout rootView;

    private SettingViewBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar seekBarEffect,
            @NonNull SeekBar seekBarMusic, @NonNull RelativeLayout settingContent,
            @NonNull LGButton settingFinish) {
        this.rootView = rootView;
        this.seekBarEffect = seekBarEffect;
        this.seekBarMusic = seekBarMusic;
        this.settingContent = settingContent;
        this.settingFinish = settingFinish;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only parent's layout params are used while inflating; attachToParent true then requires
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.setting_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingViewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        // The order of checks decides which ID is reported: with both seek bars absent,
        // seek_bar_effect is named because it is tried first.
        missingId: {
            id = R.id.seek_bar_effect;
            SeekBar seekBarEffect = ViewBindings.findChildViewById(rootView, id);
            if (seekBarEffect == null) {
                break missingId;
            }

            id = R.id.seek_bar_music;
            SeekBar seekBarMusic = ViewBindings.findChildViewById(rootView, id);
            if (seekBarMusic == null) {
                break missingId;
            }

            id = R.id.setting_content;
            RelativeLayout settingContent = ViewBindings.findChildViewById(rootView, id);
            if (settingContent == null) {
                break missingId;
            }

            id = R.id.setting_finish;
            LGButton settingFinish = ViewBindings.findChildViewById(rootView, id);
            if (settingFinish == null) {
                break missingId;
            }

            return new SettingViewBinding((RelativeLayout) rootView, seekBarEffect, seekBarMusic,
                    settingContent, settingFinish);
        }
        // getResourceName throws Resources.NotFoundException for an ID these resources don't know,
        // so in that case the caller sees that exception instead of this NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
