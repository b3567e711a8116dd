/*
 * Binds the activity_address layout and keeps typed references to its root and required children.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * passes the tree to bind. bind looks up each child by id in order, wraps the header include in a
 * nested LayoutCommonHeadBinding, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding addressHeader;

  @NonNull
  public final RelativeLayout addressListLl;

  @NonNull
  public final TextView addressNew;

  @NonNull
  public final RecyclerView addressRv;

  private ActivityAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonHeadBinding addressHeader, @NonNull RelativeLayout addressListLl,
      @NonNull TextView addressNew, @NonNull RecyclerView addressRv) {
    this.rootView = rootView;
    this.addressHeader = addressHeader;
    this.addressListLl = addressListLl;
    this.addressNew = addressNew;
    this.addressRv = addressRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply while the add stays under this
    // method's control; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view's
    // id.
    missingId: {
      id = R.id.address_header;
      View addressHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_addressHeader = LayoutCommonHeadBinding.bind(addressHeader);

      // The root is itself addressListLl, so it needs no lookup or null check.
      RelativeLayout addressListLl = (RelativeLayout) rootView;

      id = R.id.address_new;
      TextView addressNew = ViewBindings.findChildViewById(rootView, id);
      if (addressNew == null) {
        break missingId;
      }

      id = R.id.address_rv;
      RecyclerView addressRv = ViewBindings.findChildViewById(rootView, id);
      if (addressRv == null) {
        break missingId;
      }

      return new ActivityAddressBinding((RelativeLayout) rootView, binding_addressHeader,
          addressListLl, addressNew, addressRv);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
