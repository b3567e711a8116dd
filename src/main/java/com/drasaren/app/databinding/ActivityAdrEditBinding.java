/*
 * Binds the activity_adr_edit address form: three EditTexts, a region TextView, a save Button and
 * a LinearLayout found by id, with the root itself exposed as adraddLl. inflate creates the tree
 * without attaching, optionally adds it to the parent, and delegates to bind. bind checks the six
 * children one by one in a fixed order, and on the first absent one throws a NullPointerException
 * naming its resource; otherwise the private constructor receives all references.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class ActivityAdrEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adrEditAddressEt;

  @NonNull
  public final EditText adrEditMobileEt;

  @NonNull
  public final EditText adrEditReceiverEt;

  @NonNull
  public final TextView adrEditRegion;

  @NonNull
  public final Button adrEditSave;

  @NonNull
  public final LinearLayout adraddLl;

  @NonNull
  public final LinearLayout llSelectcity;

  /**
   * Private, so every instance has passed bind's checks and no field is null.
   */
  private ActivityAdrEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText adrEditAddressEt, @NonNull EditText adrEditMobileEt,
      @NonNull EditText adrEditReceiverEt, @NonNull TextView adrEditRegion,
      @NonNull Button adrEditSave, @NonNull LinearLayout adraddLl,
      @NonNull LinearLayout llSelectcity) {
    this.rootView = rootView;
    this.adrEditAddressEt = adrEditAddressEt;
    this.adrEditMobileEt = adrEditMobileEt;
    this.adrEditReceiverEt = adrEditReceiverEt;
    this.adrEditRegion = adrEditRegion;
    this.adrEditSave = adrEditSave;
    this.adraddLl = adraddLl;
    this.llSelectcity = llSelectcity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdrEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true dereferences parent, so it must then be non-null.
    View root = inflater.inflate(R.layout.activity_adr_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdrEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set.
    missingId: {
      id = R.id.adr_edit_address_et;
      EditText adrEditAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (adrEditAddressEt == null) {
        break missingId;
      }

      id = R.id.adr_edit_mobile_et;
      EditText adrEditMobileEt = ViewBindings.findChildViewById(rootView, id);
      if (adrEditMobileEt == null) {
        break missingId;
      }

      id = R.id.adr_edit_receiver_et;
      EditText adrEditReceiverEt = ViewBindings.findChildViewById(rootView, id);
      if (adrEditReceiverEt == null) {
        break missingId;
      }

      id = R.id.adr_edit_region;
      TextView adrEditRegion = ViewBindings.findChildViewById(rootView, id);
      if (adrEditRegion == null) {
        break missingId;
      }

      id = R.id.adr_edit_save;
      Button adrEditSave = ViewBindings.findChildViewById(rootView, id);
      if (adrEditSave == null) {
        break missingId;
      }

      // The root doubles as adraddLl, since the lookups search only below the root.
      LinearLayout adraddLl = (LinearLayout) rootView;

      id = R.id.ll_selectcity;
      LinearLayout llSelectcity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectcity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdrEditBinding((LinearLayout) rootView, adrEditAddressEt, adrEditMobileEt,
          adrEditReceiverEt, adrEditRegion, adrEditSave, adraddLl, llSelectcity);
    }
    // Example: if adr_edit_mobile_et were absent, the first lookup succeeds, id holds that view's
    // id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
