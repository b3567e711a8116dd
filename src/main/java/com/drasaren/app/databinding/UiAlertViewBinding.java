/*
 * Binds ui_alert_view, a LinearLayout holding a message TextView and left and right button
 * TextViews, to a holder built only through inflate or bind. bind looks up the three in the order
 * left, right, message and throws at the first absent one, so callers can rely on every field
 * being non-null.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class UiAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvMessage;

  private UiAlertViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtnLeft,
      @NonNull TextView tvBtnRight, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the new root goes to bind, and the parent only lends layout
    // params until addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAlertViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvBtnLeft;
      TextView tvBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeft == null) {
        break missingId;
      }

      id = R.id.tvBtnRight;
      TextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRight == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a non-LinearLayout root throws
      // ClassCastException only when all three text views were found.
      return new UiAlertViewBinding((LinearLayout) rootView, tvBtnLeft, tvBtnRight, tvMessage);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name, so the
    // exception message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
