/*
 * Wraps the views of the pay-password layout so callers reach them through typed final fields
 * instead of repeated lookups. Callers either inflate the layout, optionally adding it under a
 * parent, or hand an already inflated root to bind, and both paths end in bind. bind looks up ten
 * required children by ID in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that ID's resource name, so a returned binding always has every field
 * set.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class ViewPaypassLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvPass;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPass1;

  @NonNull
  public final TextView tvPass2;

  @NonNull
  public final TextView tvPass3;

  @NonNull
  public final TextView tvPass4;

  @NonNull
  public final TextView tvPass5;

  @NonNull
  public final TextView tvPass6;

  @NonNull
  public final TextView tvPassText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ViewPaypassLayoutBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvPass,
      @NonNull ImageView ivClose, @NonNull TextView tvForget, @NonNull TextView tvPass1,
      @NonNull TextView tvPass2, @NonNull TextView tvPass3, @NonNull TextView tvPass4,
      @NonNull TextView tvPass5, @NonNull TextView tvPass6, @NonNull TextView tvPassText) {
    this.rootView = rootView;
    this.gvPass = gvPass;
    this.ivClose = ivClose;
    this.tvForget = tvForget;
    this.tvPass1 = tvPass1;
    this.tvPass2 = tvPass2;
    this.tvPass3 = tvPass3;
    this.tvPass4 = tvPass4;
    this.tvPass5 = tvPass5;
    this.tvPass6 = tvPass6;
    this.tvPassText = tvPassText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaypassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaypassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToParent false; attaching here and again below would add it twice.
    View root = inflater.inflate(R.layout.view_paypass_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because the addView call dereferences
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaypassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.gv_pass;
      GridView gvPass = ViewBindings.findChildViewById(rootView, id);
      if (gvPass == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_pass1;
      TextView tvPass1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPass1 == null) {
        break missingId;
      }

      id = R.id.tv_pass2;
      TextView tvPass2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPass2 == null) {
        break missingId;
      }

      id = R.id.tv_pass3;
      TextView tvPass3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPass3 == null) {
        break missingId;
      }

      id = R.id.tv_pass4;
      TextView tvPass4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPass4 == null) {
        break missingId;
      }

      id = R.id.tv_pass5;
      TextView tvPass5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPass5 == null) {
        break missingId;
      }

      id = R.id.tv_pass6;
      TextView tvPass6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPass6 == null) {
        break missingId;
      }

      id = R.id.tv_passText;
      TextView tvPassText = ViewBindings.findChildViewById(rootView, id);
      if (tvPassText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewPaypassLayoutBinding((RelativeLayout) rootView, gvPass, ivClose, tvForget,
          tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6, tvPassText);
    }
    // Reached only by a break. If, for example, tv_pass3 is absent, id still holds R.id.tv_pass3,
    // and getResourceName turns it into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
