/*
 * Wraps the lg_activity_splash_layout tree, rooted at a FrameLayout, and exposes the
 * rl_default_startup container, the splashWelcomeStub ViewStub and a title text view. Both inflate
 * forms lead to bind. bind checks the three children in order and throws with the resource name of
 * the first one it cannot find.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetec.constellation.R;

public final class LgActivitySplashLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlDefaultStartup;

  @NonNull
  public final ViewStub splashWelcomeStub;

  @NonNull
  public final AppCompatTextView tvTextSplashTitle;

  private LgActivitySplashLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlDefaultStartup, @NonNull ViewStub splashWelcomeStub,
      @NonNull AppCompatTextView tvTextSplashTitle) {
    this.rootView = rootView;
    this.rlDefaultStartup = rlDefaultStartup;
    this.splashWelcomeStub = splashWelcomeStub;
    this.tvTextSplashTitle = tvTextSplashTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; adding it later with addView keeps the return
    // value the FrameLayout that bind casts.
    View root = inflater.inflate(R.layout.lg_activity_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgActivitySplashLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.rl_default_startup;
      RelativeLayout rlDefaultStartup = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultStartup == null) {
        break missingId;
      }

      // Binding has to happen before the stub is inflated. An inflated ViewStub removes itself
      // from its parent, so a lookup by this id on such a tree may return null and break out here.
      id = R.id.splashWelcomeStub;
      ViewStub splashWelcomeStub = ViewBindings.findChildViewById(rootView, id);
      if (splashWelcomeStub == null) {
        break missingId;
      }

      id = R.id.tv_text_splash_title;
      AppCompatTextView tvTextSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSplashTitle == null) {
        break missingId;
      }

      // The stored splashWelcomeStub field is final and keeps pointing at the stub object even
      // after it is inflated. The inflated content is reached through the view that
      // ViewStub.inflate returns.
      return new LgActivitySplashLayoutBinding((FrameLayout) rootView, rlDefaultStartup,
          splashWelcomeStub, tvTextSplashTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
