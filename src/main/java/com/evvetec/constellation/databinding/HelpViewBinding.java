/*
 * Inflates or wraps the help_view layout and exposes its root LinearLayout and its main_know text
 * view as typed fields. Both inflate overloads pass the new tree to bind. bind looks up the child
 * by id and either builds the holder or throws with the missing id's name. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;
import com.evvetec.constellation.view.LGTextView;

public final class HelpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LGTextView mainKnow;

  private HelpViewBinding(@NonNull LinearLayout rootView, @NonNull LGTextView mainKnow) {
    this.rootView = rootView;
    this.mainKnow = mainKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent afterwards, so the returned root is
    // always the inflated layout rather than the parent. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.help_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.main_know;
      LGTextView mainKnow = ViewBindings.findChildViewById(rootView, id);
      if (mainKnow == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here, after the child lookup has already succeeded.
      return new HelpViewBinding((LinearLayout) rootView, mainKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
