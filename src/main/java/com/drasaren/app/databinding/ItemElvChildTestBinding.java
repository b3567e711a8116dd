/*
 * Binds the item_elv_child_test layout, whose root is a RelativeLayout, to fifteen child views:
 * images, two LinearLayouts, a nested RelativeLayout and text views. Inflating builds the tree and
 * bind resolves every child by id in a fixed order. The holder is built only if all fifteen are
 * found; otherwise the first missing id is reported. The fields are final and set once, so the
 * holder keeps pointing at the views of the tree it was bound to.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

/**
 * A view binding class for the layout <code>item_elv_child_test.xml</code>.
 */
public final class ItemElvChildTestBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns a RelativeLayout and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCheckGood;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llGoodInfo;

  @NonNull
  public final LinearLayout llGoodLeft;

  /**
   * Looked up through the id old_price, while tvPriceOld below comes from its own id tvPriceOld,
   * so the two fields are distinct views.
   */
  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final RelativeLayout rlEditStatus;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvGoodsParam;

  @NonNull
  public final TextView tvItemChild;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvPriceNew;

  @NonNull
  public final TextView tvPriceOld;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ItemElvChildTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCheckGood, @NonNull ImageView ivGoods, @NonNull ImageView ivReduce,
      @NonNull LinearLayout llGoodInfo, @NonNull LinearLayout llGoodLeft,
      @NonNull TextView oldPrice, @NonNull RelativeLayout rlEditStatus, @NonNull TextView tvDel,
      @NonNull TextView tvGoodsParam, @NonNull TextView tvItemChild, @NonNull TextView tvNum,
      @NonNull TextView tvNum2, @NonNull TextView tvPriceNew, @NonNull TextView tvPriceOld) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCheckGood = ivCheckGood;
    this.ivGoods = ivGoods;
    this.ivReduce = ivReduce;
    this.llGoodInfo = llGoodInfo;
    this.llGoodLeft = llGoodLeft;
    this.oldPrice = oldPrice;
    this.rlEditStatus = rlEditStatus;
    this.tvDel = tvDel;
    this.tvGoodsParam = tvGoodsParam;
    this.tvItemChild = tvItemChild;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvPriceNew = tvPriceNew;
    this.tvPriceOld = tvPriceOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElvChildTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElvChildTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind runs on the new root itself; the
    // parent, when given, only supplies layout parameters until addView, if requested.
    View root = inflater.inflate(R.layout.item_elv_child_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElvChildTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step stores its id in id before the lookup, so a later break reports exactly the
      // child that failed.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivCheckGood;
      ImageView ivCheckGood = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGood == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ivReduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.llGoodInfo;
      LinearLayout llGoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodInfo == null) {
        break missingId;
      }

      id = R.id.llGoodLeft;
      LinearLayout llGoodLeft = ViewBindings.findChildViewById(rootView, id);
      if (llGoodLeft == null) {
        break missingId;
      }

      // This id is written in underscore style, unlike the camel-case ids around it, and the field
      // name is derived from it as oldPrice.
      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.rlEditStatus;
      // A nested RelativeLayout inside the root; its type is taken from the variable, so a
      // different view class under this id throws a ClassCastException.
      RelativeLayout rlEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlEditStatus == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvGoodsParam;
      TextView tvGoodsParam = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsParam == null) {
        break missingId;
      }

      id = R.id.tvItemChild;
      TextView tvItemChild = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChild == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvPriceNew;
      TextView tvPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNew == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      // All fifteen lookups succeeded by this point; the cast is where a root of another type
      // would fail.
      return new ItemElvChildTestBinding((RelativeLayout) rootView, ivAdd, ivCheckGood, ivGoods,
          ivReduce, llGoodInfo, llGoodLeft, oldPrice, rlEditStatus, tvDel, tvGoodsParam, tvItemChild,
          tvNum, tvNum2, tvPriceNew, tvPriceOld);
    }
    // Example: if ivAdd and ivCheckGood are found but ivGoods is not, id holds R.id.ivGoods and
    // the message names ivGoods. The twelve later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
