/*
 * Binds sourceparticlars_select_layout, a LinearLayout panel, to a holder reached only through
 * inflate or bind. The panel holds four ImageViews, a bottom LinearLayout, a NoScrollListView, six
 * TextViews and a plain placeholder View. inflate loads the layout detached, optionally adds it to
 * the parent, and passes the root to bind. bind resolves the thirteen children one after another
 * and builds the holder only if every one is found; otherwise it throws naming the first id that
 * failed.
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
import com.drasaren.app.widget.NoScrollListView;

public final class SourceparticlarsSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgSource;

  @NonNull
  public final ImageView imgViewClose;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final NoScrollListView lvCommodityProperty;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvSourceBuy;

  @NonNull
  public final TextView tvSourcePrice;

  @NonNull
  public final TextView tvSourcePutCart;

  @NonNull
  public final TextView tvSpecNum;

  /**
   * Declared as plain View, so the view at view_placeholder may be of any class; its lookup fails
   * only when the id is absent.
   */
  @NonNull
  public final View viewPlaceholder;

  private SourceparticlarsSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAdd, @NonNull ImageView imgMinus, @NonNull ImageView imgSource,
      @NonNull ImageView imgViewClose, @NonNull LinearLayout layoutBottom,
      @NonNull NoScrollListView lvCommodityProperty, @NonNull TextView tvConfirm,
      @NonNull TextView tvInventory, @NonNull TextView tvSourceBuy, @NonNull TextView tvSourcePrice,
      @NonNull TextView tvSourcePutCart, @NonNull TextView tvSpecNum, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.imgSource = imgSource;
    this.imgViewClose = imgViewClose;
    this.layoutBottom = layoutBottom;
    this.lvCommodityProperty = lvCommodityProperty;
    this.tvConfirm = tvConfirm;
    this.tvInventory = tvInventory;
    this.tvSourceBuy = tvSourceBuy;
    this.tvSourcePrice = tvSourcePrice;
    this.tvSourcePutCart = tvSourcePutCart;
    this.tvSpecNum = tvSpecNum;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceparticlarsSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceparticlarsSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the panel root; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sourceparticlars_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceparticlarsSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_minus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.img_source;
      ImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      id = R.id.imgView_close;
      ImageView imgViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imgViewClose == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lv_commodity_property;
      // The assignment performs the generic cast, so a view at lv_commodity_property that is not a
      // NoScrollListView throws ClassCastException rather than reaching the missing-view message.
      NoScrollListView lvCommodityProperty = ViewBindings.findChildViewById(rootView, id);
      if (lvCommodityProperty == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_source_buy;
      TextView tvSourceBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceBuy == null) {
        break missingId;
      }

      id = R.id.tv_source_price;
      TextView tvSourcePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcePrice == null) {
        break missingId;
      }

      id = R.id.tv_source_put_cart;
      TextView tvSourcePutCart = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcePutCart == null) {
        break missingId;
      }

      id = R.id.tv_spec_num;
      TextView tvSpecNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecNum == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      // Unlike the other lookups, no class can mismatch here, since the target type is View.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups. The root is cast last, so a wrong root type
      // surfaces only when every child exists.
      return new SourceparticlarsSelectLayoutBinding((LinearLayout) rootView, imgAdd, imgMinus,
          imgSource, imgViewClose, layoutBottom, lvCommodityProperty, tvConfirm, tvInventory,
          tvSourceBuy, tvSourcePrice, tvSourcePutCart, tvSpecNum, viewPlaceholder);
    }
    // Example: if img_add and img_minus are present but img_source is not, the block breaks with
    // id equal to img_source. The remaining ten lookups never run, and the message names
    // img_source even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
