/*
 * Binds the fragment_my layout: eighteen required views below a root LinearLayout, namely one
 * ImageView, ten LinearLayouts, six TextViews and a CircleImageView from the app's widget package,
 * each held in a public final field. The static inflate methods build the tree and pass it to
 * bind, which looks up all eighteen in a fixed order. bind refuses to build the binding if any one
 * is missing, so holders of an instance can use every field without null checks.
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
import com.drasaren.app.widget.CircleImageView;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoginOut;

  /**
   * The declared types of these fields must match the widgets in the layout. Otherwise bind throws
   * ClassCastException when a lookup result is assigned to its typed local.
   */
  @NonNull
  public final LinearLayout llAfterSales;

  @NonNull
  public final LinearLayout llAnnouncement;

  @NonNull
  public final LinearLayout llCancelled;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llMyAddress;

  @NonNull
  public final LinearLayout llObligation;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llReceipt;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final TextView nackName;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvRealName;

  /**
   * CircleImageView comes from the app's own widget package; the binding only stores it and calls
   * nothing on it.
   */
  @NonNull
  public final CircleImageView userAvatar;

  /**
   * Takes the root plus all eighteen views in the same order bind finds them. Being private, it is
   * reached only after every lookup has succeeded.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoginOut,
      @NonNull LinearLayout llAfterSales, @NonNull LinearLayout llAnnouncement,
      @NonNull LinearLayout llCancelled, @NonNull LinearLayout llCompleted,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llMyAddress,
      @NonNull LinearLayout llObligation, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llReceipt, @NonNull LinearLayout llSet, @NonNull TextView nackName,
      @NonNull TextView tvAllOrder, @NonNull TextView tvCode, @NonNull TextView tvCopy,
      @NonNull TextView tvHide, @NonNull TextView tvRealName, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.imgLoginOut = imgLoginOut;
    this.llAfterSales = llAfterSales;
    this.llAnnouncement = llAnnouncement;
    this.llCancelled = llCancelled;
    this.llCompleted = llCompleted;
    this.llCustomer = llCustomer;
    this.llMyAddress = llMyAddress;
    this.llObligation = llObligation;
    this.llRealName = llRealName;
    this.llReceipt = llReceipt;
    this.llSet = llSet;
    this.nackName = nackName;
    this.tvAllOrder = tvAllOrder;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvHide = tvHide;
    this.tvRealName = tvRealName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does that when asked. Keeping the two
    // steps separate means bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break always leaves it holding the id that
    // failed.
    missingId: {
      id = R.id.img_login_out;
      ImageView imgLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginOut == null) {
        break missingId;
      }

      id = R.id.ll_after_sales;
      LinearLayout llAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (llAfterSales == null) {
        break missingId;
      }

      id = R.id.ll_announcement;
      LinearLayout llAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncement == null) {
        break missingId;
      }

      id = R.id.ll_cancelled;
      LinearLayout llCancelled = ViewBindings.findChildViewById(rootView, id);
      if (llCancelled == null) {
        break missingId;
      }

      id = R.id.ll_completed;
      LinearLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      // For example, if ll_customer and tv_code are both absent, the first five lookups succeed
      // and this sixth one breaks. The message then names only ll_customer.
      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_my_address;
      LinearLayout llMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMyAddress == null) {
        break missingId;
      }

      id = R.id.ll_obligation;
      LinearLayout llObligation = ViewBindings.findChildViewById(rootView, id);
      if (llObligation == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_receipt;
      LinearLayout llReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llReceipt == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.nack_name;
      TextView nackName = ViewBindings.findChildViewById(rootView, id);
      if (nackName == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // Last lookup; reaching the constructor call below means all eighteen were found.
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new FragmentMyBinding((LinearLayout) rootView, imgLoginOut, llAfterSales,
          llAnnouncement, llCancelled, llCompleted, llCustomer, llMyAddress, llObligation,
          llRealName, llReceipt, llSet, nackName, tvAllOrder, tvCode, tvCopy, tvHide, tvRealName,
          userAvatar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The failure is raised as a NullPointerException, not as a checked or resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
