package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;
import com.evvetec.constellation.view.LGButton;

public final class LgLayoutActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton mainAdSetting;

  @NonNull
  public final Button mainHelp;

  @NonNull
  public final LGButton mainModeEasy;

  @NonNull
  public final LGButton mainModeHard;

  @NonNull
  public final LGButton mainModeNormal;

  @NonNull
  public final ImageButton mainSetting;

  @NonNull
  public final ImageButton mainStore;

  /**
   * The same object as the root returned by getRoot, not a child found by id, so it is never null
   * once bind succeeds.
   */
  @NonNull
  public final RelativeLayout rootMain;

  /**
   * Private; bind is the only caller and passes rootView twice, once for the root and once as
   * rootMain.
   */
  private LgLayoutActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton mainAdSetting, @NonNull Button mainHelp, @NonNull LGButton mainModeEasy,
      @NonNull LGButton mainModeHard, @NonNull LGButton mainModeNormal,
      @NonNull ImageButton mainSetting, @NonNull ImageButton mainStore,
      @NonNull RelativeLayout rootMain) {
    this.rootView = rootView;
    this.mainAdSetting = mainAdSetting;
    this.mainHelp = mainHelp;
    this.mainModeEasy = mainModeEasy;
    this.mainModeHard = mainModeHard;
    this.mainModeNormal = mainModeNormal;
    this.mainSetting = mainSetting;
    this.mainStore = mainStore;
    this.rootMain = rootMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied only so layout parameters can be generated; attaching is left to the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lg_layout_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // A null lookup breaks out with id still set to this step's id; for example, a missing
      // main_mode_hard leaves id at R.id.main_mode_hard and skips the main_mode_normal,
      // main_setting and main_store lookups.
      id = R.id.main_ad_setting;
      ImageButton mainAdSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainAdSetting == null) {
        break missingId;
      }

      id = R.id.main_help;
      // The result is cast to Button, so a view of another class with this id throws
      // ClassCastException rather than breaking out.
      Button mainHelp = ViewBindings.findChildViewById(rootView, id);
      if (mainHelp == null) {
        break missingId;
      }

      id = R.id.main_mode_easy;
      LGButton mainModeEasy = ViewBindings.findChildViewById(rootView, id);
      if (mainModeEasy == null) {
        break missingId;
      }

      id = R.id.main_mode_hard;
      LGButton mainModeHard = ViewBindings.findChildViewById(rootView, id);
      if (mainModeHard == null) {
        break missingId;
      }

      id = R.id.main_mode_normal;
      LGButton mainModeNormal = ViewBindings.findChildViewById(rootView, id);
      if (mainModeNormal == null) {
        break missingId;
      }

      id = R.id.main_setting;
      ImageButton mainSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainSetting == null) {
        break missingId;
      }

      id = R.id.main_store;
      ImageButton mainStore = ViewBindings.findChildViewById(rootView, id);
      if (mainStore == null) {
        break missingId;
      }

      // Casting here, after the seven lookups, means a non-RelativeLayout root fails with
      // ClassCastException, not with the missing-view error.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      return new LgLayoutActivityMainBinding((RelativeLayout) rootView, mainAdSetting, mainHelp,
          mainModeEasy, mainModeHard, mainModeNormal, mainSetting, mainStore, rootMain);
    }
    // Runs only after a break; getResourceName renders the id as package:type/entry text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
