/*
 * Binds the activity_cashier layout: a header include plus five TextViews under a RelativeLayout
 * root. inflate builds the tree without attaching, optionally adds it to the given parent, then
 * calls bind. bind resolves the children in a fixed order, stopping at the first missing one to
 * throw a NullPointerException with its resource name, and otherwise passes every reference to the
 * private constructor.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class ActivityCashierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included header, so its children are reached through this field rather
   * than directly.
   */
  @NonNull
  public final LayoutCommonHeadBinding includedLl;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMyAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayText;

  @NonNull
  public final TextView tvPayTime;

  private ActivityCashierBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonHeadBinding includedLl, @NonNull TextView tvAmount,
      @NonNull TextView tvMyAmount, @NonNull TextView tvPayAmount, @NonNull TextView tvPayText,
      @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.includedLl = includedLl;
    this.tvAmount = tvAmount;
    this.tvMyAmount = tvMyAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvPayText = tvPayText;
    this.tvPayTime = tvPayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    // The root is added only after inflation succeeds; with attachToParent true, parent must not
    // be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.included_ll;
      // The include is first found as a plain View, then handed to LayoutCommonHeadBinding.bind to
      // resolve its inner views.
      View includedLl = ViewBindings.findChildViewById(rootView, id);
      if (includedLl == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_includedLl = LayoutCommonHeadBinding.bind(includedLl);

      // Amount views are looked up only after the header binds, so a missing header is reported
      // before any of them.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_my_amount;
      TextView tvMyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_text;
      TextView tvPayText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayText == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityCashierBinding((RelativeLayout) rootView, binding_includedLl, tvAmount,
          tvMyAmount, tvPayAmount, tvPayText, tvPayTime);
    }
    // id still holds the failed lookup's id, giving a message of "Missing required view with ID: "
    // followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
