/*
 * Wraps lg_layout_activity_common_webview, whose whole layout is one WebView, so no child lookup
 * takes place. The root is exposed both through getRoot and as zyWebView. bind fails only for a
 * null view or a root that is not a WebView.
 */
package com.evvetec.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvetec.constellation.R;

public final class LgLayoutActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView zyWebView;

  private LgLayoutActivityCommonWebviewBinding(@NonNull WebView rootView,
      @NonNull WebView zyWebView) {
    this.rootView = rootView;
    this.zyWebView = zyWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lg_layout_activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // The explicit check throws with the argument's name up front, because no child search would
    // otherwise touch rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // zyWebView and rootView end up as the same object, and a non-WebView root throws
    // ClassCastException here.
    WebView zyWebView = (WebView) rootView;

    return new LgLayoutActivityCommonWebviewBinding((WebView) rootView, zyWebView);
  }
}
