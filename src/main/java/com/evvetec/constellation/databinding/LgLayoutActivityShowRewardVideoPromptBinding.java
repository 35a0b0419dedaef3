package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;
import com.evvetec.constellation.view.LGTextView;

public final class LgLayoutActivityShowRewardVideoPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under dialogBtnDivider satisfies the lookup.
   */
  @NonNull
  public final View dialogBtnDivider;

  @NonNull
  public final LGTextView dialogContent;

  @NonNull
  public final LGTextView dialogLeftBtn;

  @NonNull
  public final LGTextView dialogRightBtn;

  @NonNull
  public final LGTextView dialogSingleBtn;

  @NonNull
  public final LGTextView dialogTitle;

  /**
   * Reached only through bind, which has already rejected any null view.
   */
  private LgLayoutActivityShowRewardVideoPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogBtnDivider, @NonNull LGTextView dialogContent,
      @NonNull LGTextView dialogLeftBtn, @NonNull LGTextView dialogRightBtn,
      @NonNull LGTextView dialogSingleBtn, @NonNull LGTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtnDivider = dialogBtnDivider;
    this.dialogContent = dialogContent;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogRightBtn = dialogRightBtn;
    this.dialogSingleBtn = dialogSingleBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityShowRewardVideoPromptBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityShowRewardVideoPromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches manually below; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lg_layout_activity_show_reward_video_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityShowRewardVideoPromptBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error can name it; for example, a missing
      // dialogRightBtn leaves id at R.id.dialogRightBtn and skips dialogSingleBtn and dialogTitle.
      id = R.id.dialogBtnDivider;
      View dialogBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnDivider == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      LGTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogLeftBtn;
      LGTextView dialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialogRightBtn;
      LGTextView dialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.dialogSingleBtn;
      LGTextView dialogSingleBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      LGTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups and throws
      // ClassCastException if the root is of another class.
      return new LgLayoutActivityShowRewardVideoPromptBinding((ConstraintLayout) rootView,
          dialogBtnDivider, dialogContent, dialogLeftBtn, dialogRightBtn, dialogSingleBtn,
          dialogTitle);
    }
    // Entered only by a break; converts the failing id to its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
