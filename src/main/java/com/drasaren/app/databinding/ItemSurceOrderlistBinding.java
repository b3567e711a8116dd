/*
 * Binds the item_surce_orderlist layout to typed fields. inflate loads the layout detached,
 * optionally adds it to a parent, and hands the root to bind. bind resolves seven child views by
 * id and builds the immutable holder. The root view serves twice: getRoot returns it, and it is
 * also exposed as itemOrderLl. The constructor is private, so callers must go through inflate or
 * bind. A layout edit that drops or retypes one of these ids makes every caller fail at bind time.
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
import com.drasaren.app.widget.NoScrollListView;

public final class ItemSurceOrderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills this with the root cast to LinearLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemOrderLl;

  @NonNull
  public final LinearLayout orderlistStatus;

  @NonNull
  public final TextView surceOrderBounty;

  @NonNull
  public final TextView surceOrderCondition;

  @NonNull
  public final NoScrollListView surceOrderListview;

  @NonNull
  public final TextView surceOrderLogistics;

  @NonNull
  public final TextView surceOrderMarket;

  @NonNull
  public final TextView surceOrderName;

  @NonNull
  public final TextView surceOrderStatus;

  private ItemSurceOrderlistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemOrderLl, @NonNull LinearLayout orderlistStatus,
      @NonNull TextView surceOrderBounty, @NonNull TextView surceOrderCondition,
      @NonNull NoScrollListView surceOrderListview, @NonNull TextView surceOrderLogistics,
      @NonNull TextView surceOrderMarket, @NonNull TextView surceOrderName,
      @NonNull TextView surceOrderStatus) {
    this.rootView = rootView;
    this.itemOrderLl = itemOrderLl;
    this.orderlistStatus = orderlistStatus;
    this.surceOrderBounty = surceOrderBounty;
    this.surceOrderCondition = surceOrderCondition;
    this.surceOrderListview = surceOrderListview;
    this.surceOrderLogistics = surceOrderLogistics;
    this.surceOrderMarket = surceOrderMarket;
    this.surceOrderName = surceOrderName;
    this.surceOrderStatus = surceOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurceOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new root gets no layout params from a container and is attached to
    // nothing; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurceOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attach true it returns the parent instead
    // of the new root, and bind needs the root; passing the parent still lets it supply layout
    // params. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_surce_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurceOrderlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, and this happens before any child lookup, so a
      // root that is not a LinearLayout throws ClassCastException before a missing child could be
      // reported.
      LinearLayout itemOrderLl = (LinearLayout) rootView;

      id = R.id.orderlist_status;
      LinearLayout orderlistStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderlistStatus == null) {
        break missingId;
      }

      id = R.id.surce_order_bounty;
      TextView surceOrderBounty = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderBounty == null) {
        break missingId;
      }

      id = R.id.surce_order_condition;
      TextView surceOrderCondition = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderCondition == null) {
        break missingId;
      }

      id = R.id.surce_order_listview;
      // findChildViewById is generic, so the cast happens on this assignment: a view of another
      // class at surce_order_listview throws ClassCastException instead of taking the missing-view
      // path.
      NoScrollListView surceOrderListview = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderListview == null) {
        break missingId;
      }

      id = R.id.surce_order_logistics;
      TextView surceOrderLogistics = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderLogistics == null) {
        break missingId;
      }

      id = R.id.surce_order_market;
      TextView surceOrderMarket = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderMarket == null) {
        break missingId;
      }

      id = R.id.surce_order_name;
      TextView surceOrderName = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderName == null) {
        break missingId;
      }

      id = R.id.surce_order_status;
      TextView surceOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (surceOrderStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ItemSurceOrderlistBinding((LinearLayout) rootView, itemOrderLl, orderlistStatus,
          surceOrderBounty, surceOrderCondition, surceOrderListview, surceOrderLogistics,
          surceOrderMarket, surceOrderName, surceOrderStatus);
    }
    // Example: if orderlist_status resolves but surce_order_bounty does not, id still holds the
    // bounty id. The later lookups never run, and the message ends with that id's full resource
    // name even if other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
