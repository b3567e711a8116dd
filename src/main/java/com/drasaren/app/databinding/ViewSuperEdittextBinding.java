/*
 * Gives typed access to the views of the editable text layout: the text field, two icons, a
 * SuperButton and a divider line. inflate creates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up five required children by ID in order and throws
 * NullPointerException naming the first absent one, so every field of a returned binding is set.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;
import com.drasaren.app.widget.SuperButton;

public final class ViewSuperEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivShowpass;

  @NonNull
  public final SuperButton sbCode;

  @NonNull
  public final View vLine;

  private ViewSuperEdittextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPText,
      @NonNull ImageView ivClear, @NonNull ImageView ivShowpass, @NonNull SuperButton sbCode,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etPText = etPText;
    this.ivClear = ivClear;
    this.ivShowpass = ivShowpass;
    this.sbCode = sbCode;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens once, through addView, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_super_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperEdittextBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still names the child that was
    // missing.
    missingId: {
      id = R.id.et_p_text;
      EditText etPText = ViewBindings.findChildViewById(rootView, id);
      if (etPText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_showpass;
      ImageView ivShowpass = ViewBindings.findChildViewById(rootView, id);
      if (ivShowpass == null) {
        break missingId;
      }

      id = R.id.sb_code;
      // The view found under sb_code must be a SuperButton; a view of a different class fails the
      // implicit cast with ClassCastException.
      SuperButton sbCode = ViewBindings.findChildViewById(rootView, id);
      if (sbCode == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewSuperEdittextBinding((ConstraintLayout) rootView, etPText, ivClear,
          ivShowpass, sbCode, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
