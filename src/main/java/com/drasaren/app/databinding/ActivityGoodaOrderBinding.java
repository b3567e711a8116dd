/*
 * Binds the activity_gooda_order layout: a LinearLayout root holding four LinearLayouts and four
 * TextViews, all required. inflate creates the tree unattached, optionally adds it to the parent,
 * and delegates to bind. bind finds the eight children in a fixed order and throws a
 * NullPointerException naming the first absent one; unlike some other bindings here, none of its
 * fields is the root itself, so every one needs a lookup.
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

public final class ActivityGoodaOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressHave;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderName;

  /**
   * Private constructor fed only by bind, so all eight fields are set and non-null.
   */
  private ActivityGoodaOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressHave, @NonNull LinearLayout llNoAddress,
      @NonNull TextView tvAllPrice, @NonNull TextView tvBuy, @NonNull TextView tvOrderAddress,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.llAddress = llAddress;
    this.llAddressHave = llAddressHave;
    this.llNoAddress = llNoAddress;
    this.tvAllPrice = tvAllPrice;
    this.tvBuy = tvBuy;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor from bind.
    return rootView;
  }

  @NonNull
  public static ActivityGoodaOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodaOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_gooda_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodaOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break exits this block at the first null lookup, leaving id set to that child's id.
    missingId: {
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_have;
      LinearLayout llAddressHave = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHave == null) {
        break missingId;
      }

      // Both ll_address_have and ll_no_address must be present in the layout; either one missing
      // aborts the bind.
      id = R.id.ll_no_address;
      LinearLayout llNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      TextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityGoodaOrderBinding((LinearLayout) rootView, layoutBottom, llAddress,
          llAddressHave, llNoAddress, tvAllPrice, tvBuy, tvOrderAddress, tvOrderName);
    }
    // Example: with tv_buy absent, the five lookups before it succeed, id holds tv_buy's id, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
