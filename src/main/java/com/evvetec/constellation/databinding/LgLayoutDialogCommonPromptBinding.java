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

public final class LgLayoutDialogCommonPromptBinding implements ViewBinding {
  /**
   * The root has no id of its own in this binding; it is the view given to bind and is what
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private LgLayoutDialogCommonPromptBinding(@NonNull ConstraintLayout rootView,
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
  public static LgLayoutDialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutDialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout parameters without adding the
    // view; addView below does that only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.lg_layout_dialog_common_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutDialogCommonPromptBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Setting id first means a break leaves it naming the view that failed; a layout lacking
      // dialogContent, for example, ends with id equal to R.id.dialogContent and the four later
      // lookups skipped.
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

      // Reached only once all six views were found; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LgLayoutDialogCommonPromptBinding((ConstraintLayout) rootView, dialogBtnDivider,
          dialogContent, dialogLeftBtn, dialogRightBtn, dialogSingleBtn, dialogTitle);
    }
    // Only a break reaches this; the id is turned into its resource name for the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
