/*
 * Binds the item_order_goods layout: an image view and four text views under a LinearLayout root.
 * bind resolves the five children by id in order and either returns a holder with all of them or
 * throws naming the first that is absent. Its fields match ItemSurceOrdergoodsBinding, but its
 * number view is looked up by surce_order_number rather than by that class's id.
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

/**
 * A view binding class for the layout <code>item_order_goods.xml</code>.
 */
public final class ItemOrderGoodsBinding implements ViewBinding {
  /**
   * Same view as the one passed to bind, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView surceOrderImage;

  @NonNull
  public final TextView surceOrderNumber;

  @NonNull
  public final TextView surceOrderPrice;

  @NonNull
  public final TextView surceOrderSpecification;

  @NonNull
  public final TextView surceOrderTitle;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ItemOrderGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView surceOrderImage,
      @NonNull TextView surceOrderNumber, @NonNull TextView surceOrderPrice,
      @NonNull TextView surceOrderSpecification, @NonNull TextView surceOrderTitle) {
    this.rootView = rootView;
    this.surceOrderImage = surceOrderImage;
    this.surceOrderNumber = surceOrderNumber;
    this.surceOrderPrice = surceOrderPrice;
    this.surceOrderSpecification = surceOrderSpecification;
    this.surceOrderTitle = surceOrderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the parent only provides layout parameters; the
    // root is attached by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each child's class comes from its variable, so a view of another type under this id throws
      // a ClassCastException instead of returning null.
      id = R.id.surce_order_image;
      ImageView surceOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderImage == null) {
        break missingId;
      }

      // Uses the single-underscore id surce_order_number, which is the only lookup where this
      // class and ItemSurceOrdergoodsBinding differ.
      id = R.id.surce_order_number;
      TextView surceOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderNumber == null) {
        break missingId;
      }

      id = R.id.surce_order_price;
      TextView surceOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderPrice == null) {
        break missingId;
      }

      id = R.id.surce_order_specification;
      TextView surceOrderSpecification = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderSpecification == null) {
        break missingId;
      }

      id = R.id.surce_order_title;
      TextView surceOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderTitle == null) {
        break missingId;
      }

      // All five children were found at this point; the root cast fails if the layout root is not
      // a LinearLayout.
      return new ItemOrderGoodsBinding((LinearLayout) rootView, surceOrderImage, surceOrderNumber,
          surceOrderPrice, surceOrderSpecification, surceOrderTitle);
    }
    // id holds the last id tried, which is the missing one. For example, if the price view is
    // absent, the message names surce_order_price and the specification and title are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
