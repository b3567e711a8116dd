/*
 * Binds the item_surce_ordergoods layout, which has the same five fields as ItemOrderGoodsBinding:
 * an image and four text views under a LinearLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves the children in order, returns the holder only when all exist, and
 * otherwise throws with the first missing id. The field names match the other order-goods binding,
 * but they come from this layout's own ids.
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
 * A view binding class for the layout <code>item_surce_ordergoods.xml</code>.
 */
public final class ItemSurceOrdergoodsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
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
   * Private, so a holder exists only after bind has found all five children.
   */
  private ItemSurceOrdergoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView surceOrderImage, @NonNull TextView surceOrderNumber,
      @NonNull TextView surceOrderPrice, @NonNull TextView surceOrderSpecification,
      @NonNull TextView surceOrderTitle) {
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
  public static ItemSurceOrdergoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurceOrdergoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned root, not the parent, is what bind
    // receives; addView runs only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_surce_ordergoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurceOrdergoodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // A view of another class under this id would fail with a ClassCastException at this
      // assignment, since the type comes from the variable.
      id = R.id.surce_order_image;
      ImageView surceOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderImage == null) {
        break missingId;
      }

      // This id has a double underscore, unlike surce_order_number in item_order_goods.
      id = R.id.surce_order__number;
      // Stored in the field surceOrderNumber even though the id spelling differs, so callers use
      // the same field name in both bindings.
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

      // Reaching here means all five ids resolved; the cast rejects a root that is not a
      // LinearLayout.
      return new ItemSurceOrdergoodsBinding((LinearLayout) rootView, surceOrderImage,
          surceOrderNumber, surceOrderPrice, surceOrderSpecification, surceOrderTitle);
    }
    // id keeps the failing id. If the number view is missing, the message reports the name
    // surce_order__number, with the double underscore, not surce_order_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
