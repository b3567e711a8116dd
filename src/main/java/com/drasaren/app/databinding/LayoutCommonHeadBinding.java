/*
 * Binds layout_common_head, a RelativeLayout header with a back ImageView and two TextViews, to a
 * holder created only through inflate or bind. bind resolves the three children in order and stops
 * at the first missing one. It exposes the root itself twice, through getRoot and as headCommonLl,
 * so the header container needs no id of its own.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class LayoutCommonHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commonHeadRightTxt;

  @NonNull
  public final TextView commonHeadTitle;

  /**
   * Filled by bind with the cast root, not by a lookup, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout headCommonLl;

  private LayoutCommonHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView commonHeadRightTxt, @NonNull TextView commonHeadTitle,
      @NonNull RelativeLayout headCommonLl) {
    this.rootView = rootView;
    this.back = back;
    this.commonHeadRightTxt = commonHeadRightTxt;
    this.commonHeadTitle = commonHeadTitle;
    this.headCommonLl = headCommonLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the call returns the header root that bind expects; the
    // parent, if any, only supplies layout params here and is added to afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.common_head_right_txt;
      TextView commonHeadRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (commonHeadRightTxt == null) {
        break missingId;
      }

      id = R.id.common_head_title;
      TextView commonHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonHeadTitle == null) {
        break missingId;
      }

      // This cast comes after the child lookups, so a missing child is reported before a wrong
      // root type would throw ClassCastException.
      RelativeLayout headCommonLl = (RelativeLayout) rootView;

      return new LayoutCommonHeadBinding((RelativeLayout) rootView, back, commonHeadRightTxt,
          commonHeadTitle, headCommonLl);
    }
    // Runs only after a break, with id holding the first unresolved id in the order back,
    // common_head_right_txt, common_head_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
