/*
 * Binds the head_fragment_home layout: a LinearLayout root holding a Banner from the youth banner
 * library and a LinearLayout with the ll_search id. The inflate methods build this tree, and bind
 * confirms both children exist before exposing them as headBanner and llSearch.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;
import com.youth.banner.Banner;

public final class HeadFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner headBanner;

  @NonNull
  public final LinearLayout llSearch;

  private HeadFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner headBanner,
      @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.headBanner = headBanner;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters. When attachToParent is true the root
    // is added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.head_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_banner;
      Banner headBanner = ViewBindings.findChildViewById(rootView, id);
      if (headBanner == null) {
        break missingId;
      }

      // Reached only when head_banner was found. If ll_search is missing, the exception names
      // ll_search and the found banner is simply dropped.
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      return new HeadFragmentHomeBinding((LinearLayout) rootView, headBanner, llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
