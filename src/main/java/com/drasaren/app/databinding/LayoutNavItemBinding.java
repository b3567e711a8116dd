/*
 * Binds layout_nav_item, a LinearLayout with an icon ImageView and two TextViews, to a holder
 * built only through inflate or bind. inflate loads the layout without attaching, optionally adds
 * it to the given parent, and calls bind. bind finds each child by id and throws naming the first
 * id it cannot resolve.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class LayoutNavItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navIvIcon;

  @NonNull
  public final TextView navTvDot;

  @NonNull
  public final TextView navTvTitle;

  private LayoutNavItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView navIvIcon,
      @NonNull TextView navTvDot, @NonNull TextView navTvTitle) {
    this.rootView = rootView;
    this.navIvIcon = navIvIcon;
    this.navTvDot = navTvDot;
    this.navTvTitle = navTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the new root, not the parent, reaches bind; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_iv_icon;
      ImageView navIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIvIcon == null) {
        break missingId;
      }

      // If this lookup fails, id stays at nav_tv_dot and the nav_tv_title lookup is skipped, even
      // when that view exists.
      id = R.id.nav_tv_dot;
      TextView navTvDot = ViewBindings.findChildViewById(rootView, id);
      if (navTvDot == null) {
        break missingId;
      }

      id = R.id.nav_tv_title;
      TextView navTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new LayoutNavItemBinding((LinearLayout) rootView, navIvIcon, navTvDot, navTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
