/*
 * Binds the activity_goods layout, a LinearLayout root whose views include two ImageViews, a
 * banner, a RadioButton, several LinearLayout sections and eight TextViews. inflate builds the
 * tree without attaching, adds it to the given parent when asked, and delegates to bind. bind
 * resolves sixteen children by id in a fixed order, takes the root itself as soucelistGoodsLl, and
 * throws a NullPointerException naming the first child it cannot find; only when all are present
 * does it call the private constructor with the root and all seventeen field values.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;
import com.youth.banner.Banner;

public final class ActivityGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final LinearLayout commodityProperty;

  @NonNull
  public final TextView commodityShowProperty;

  /**
   * Banner comes from an external library rather than the platform, so the layout must declare
   * that same class for the assignment in bind to hold.
   */
  @NonNull
  public final Banner convenientBanner;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView particularsGoodsName;

  @NonNull
  public final TextView particularsPrice;

  @NonNull
  public final TextView particularsPriceDiscount;

  @NonNull
  public final TextView particularsPriceOld;

  @NonNull
  public final RadioButton particularsRb;

  @NonNull
  public final LinearLayout shopProperty;

  @NonNull
  public final TextView shopShowProperty;

  @NonNull
  public final LinearLayout soucelistGoodsLl;

  @NonNull
  public final LinearLayout sourceparticlLl;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPutCart;

  /**
   * Eighteen arguments in declaration order; soucelistGoodsLl receives the same object as
   * rootView.
   */
  private ActivityGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView collectImage, @NonNull LinearLayout commodityProperty,
      @NonNull TextView commodityShowProperty, @NonNull Banner convenientBanner,
      @NonNull LinearLayout layoutBottom, @NonNull TextView particularsGoodsName,
      @NonNull TextView particularsPrice, @NonNull TextView particularsPriceDiscount,
      @NonNull TextView particularsPriceOld, @NonNull RadioButton particularsRb,
      @NonNull LinearLayout shopProperty, @NonNull TextView shopShowProperty,
      @NonNull LinearLayout soucelistGoodsLl, @NonNull LinearLayout sourceparticlLl,
      @NonNull TextView tvBuy, @NonNull TextView tvPutCart) {
    this.rootView = rootView;
    this.back = back;
    this.collectImage = collectImage;
    this.commodityProperty = commodityProperty;
    this.commodityShowProperty = commodityShowProperty;
    this.convenientBanner = convenientBanner;
    this.layoutBottom = layoutBottom;
    this.particularsGoodsName = particularsGoodsName;
    this.particularsPrice = particularsPrice;
    this.particularsPriceDiscount = particularsPriceDiscount;
    this.particularsPriceOld = particularsPriceOld;
    this.particularsRb = particularsRb;
    this.shopProperty = shopProperty;
    this.shopShowProperty = shopShowProperty;
    this.soucelistGoodsLl = soucelistGoodsLl;
    this.sourceparticlLl = sourceparticlLl;
    this.tvBuy = tvBuy;
    this.tvPutCart = tvPutCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root, the same object held in soucelistGoodsLl.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so container layout params are not applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true dereferences parent, so callers must then supply one.
    View root = inflater.inflate(R.layout.activity_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks here, and id keeps that child's id for the error below.
    missingId: {
      id = R.id.back;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collect_image;
      ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.commodity_property;
      LinearLayout commodityProperty = ViewBindings.findChildViewById(rootView, id);
      if (commodityProperty == null) {
        break missingId;
      }

      id = R.id.commodity_show_property;
      TextView commodityShowProperty = ViewBindings.findChildViewById(rootView, id);
      if (commodityShowProperty == null) {
        break missingId;
      }

      // The banner is required like every other child; a layout without it fails the whole bind.
      id = R.id.convenientBanner;
      Banner convenientBanner = ViewBindings.findChildViewById(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.particulars_goods_name;
      TextView particularsGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (particularsGoodsName == null) {
        break missingId;
      }

      id = R.id.particulars_price;
      TextView particularsPrice = ViewBindings.findChildViewById(rootView, id);
      if (particularsPrice == null) {
        break missingId;
      }

      id = R.id.particulars_price_discount;
      TextView particularsPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (particularsPriceDiscount == null) {
        break missingId;
      }

      id = R.id.particulars_price_old;
      TextView particularsPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (particularsPriceOld == null) {
        break missingId;
      }

      // Only the RadioButton's presence is checked; its checked state is left as the layout sets
      // it.
      id = R.id.particulars_rb;
      RadioButton particularsRb = ViewBindings.findChildViewById(rootView, id);
      if (particularsRb == null) {
        break missingId;
      }

      id = R.id.shop_property;
      LinearLayout shopProperty = ViewBindings.findChildViewById(rootView, id);
      if (shopProperty == null) {
        break missingId;
      }

      id = R.id.shop_show_property;
      TextView shopShowProperty = ViewBindings.findChildViewById(rootView, id);
      if (shopShowProperty == null) {
        break missingId;
      }

      // The root is soucelistGoodsLl, so no lookup is needed and getRoot() returns this same
      // object.
      LinearLayout soucelistGoodsLl = (LinearLayout) rootView;

      // sourceparticl_ll is a separate child and must be found below the root.
      id = R.id.sourceparticl_ll;
      LinearLayout sourceparticlLl = ViewBindings.findChildViewById(rootView, id);
      if (sourceparticlLl == null) {
        break missingId;
      }

      // layout_bottom and tv_buy also appear in ActivityGoodaOrderBinding; each lookup searches
      // only this root's tree, so the two bindings never share views.
      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_put_cart;
      TextView tvPutCart = ViewBindings.findChildViewById(rootView, id);
      if (tvPutCart == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout, matching
      // soucelistGoodsLl's type.
      return new ActivityGoodsBinding((LinearLayout) rootView, back, collectImage, commodityProperty,
          commodityShowProperty, convenientBanner, layoutBottom, particularsGoodsName,
          particularsPrice, particularsPriceDiscount, particularsPriceOld, particularsRb,
          shopProperty, shopShowProperty, soucelistGoodsLl, sourceparticlLl, tvBuy, tvPutCart);
    }
    // Example: if particulars_rb were missing, the first ten lookups succeed, id holds
    // particulars_rb's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
