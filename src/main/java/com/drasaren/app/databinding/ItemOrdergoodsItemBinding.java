/*
 * Binds the item_ordergoods_item layout: three text views and an editable text field under a
 * LinearLayout root. inflate builds the tree, and bind finds the four children in order, returning
 * a holder only when every one is present and otherwise throwing with the missing id.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

/**
 * A view binding class for the layout <code>item_ordergoods_item.xml</code>.
 */
public final class ItemOrdergoodsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderItemNum;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvShopName;

  /**
   * Declared as an EditText, so the view at tv_usernote must be an EditText or a subclass of it;
   * any other TextView fails with a ClassCastException in bind.
   */
  @NonNull
  public final EditText tvUsernote;

  private ItemOrdergoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderItemNum, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvShopName, @NonNull EditText tvUsernote) {
    this.rootView = rootView;
    this.tvOrderItemNum = tvOrderItemNum;
    this.tvOrderPrice = tvOrderPrice;
    this.tvShopName = tvShopName;
    this.tvUsernote = tvUsernote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdergoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdergoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind always receives the layout's own root. When attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_ordergoods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdergoodsItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The first failed lookup ends binding, so the ids are checked in the order the fields are
      // declared.
      id = R.id.tv_order_item_num;
      TextView tvOrderItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemNum == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_usernote;
      // The EditText type comes from this variable, so a mismatched class is caught at this
      // assignment rather than by the null check.
      EditText tvUsernote = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernote == null) {
        break missingId;
      }

      return new ItemOrdergoodsItemBinding((LinearLayout) rootView, tvOrderItemNum, tvOrderPrice,
          tvShopName, tvUsernote);
    }
    // Example: if tv_order_item_num, tv_order_price and tv_shop_name exist but tv_usernote does
    // not, id is R.id.tv_usernote and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
