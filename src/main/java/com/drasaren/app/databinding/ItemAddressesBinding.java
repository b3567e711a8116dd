/*
 * Binds the item_addresses layout, a RelativeLayout whose descendants include nine required views:
 * five TextViews, a CheckBox, a plain View, a LinearLayout and a RelativeLayout. Each call to
 * inflate builds a new tree and a new binding over it, so one binding describes exactly one copy
 * of the layout. bind can also wrap a tree built elsewhere, provided every id is present.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class ItemAddressesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adrAdr;

  /**
   * Unlike the text fields this is a CheckBox, so its checked state lives in the view and is read
   * or set through this field.
   */
  @NonNull
  public final CheckBox adrDefault;

  @NonNull
  public final TextView adrDel;

  @NonNull
  public final TextView adrEdit;

  /**
   * Declared as a plain View, so the lookup accepts any widget type under adr_line, and only
   * View-level properties are reachable without a cast.
   */
  @NonNull
  public final View adrLine;

  @NonNull
  public final LinearLayout adrLl;

  @NonNull
  public final TextView adrReceiver;

  @NonNull
  public final TextView adrTel;

  /**
   * A RelativeLayout below the root, distinct from rootView even though both share a type. The
   * lookup searches only the root's descendants, so rl_adr cannot match the root itself.
   */
  @NonNull
  public final RelativeLayout rlAdr;

  private ItemAddressesBinding(@NonNull RelativeLayout rootView, @NonNull TextView adrAdr,
      @NonNull CheckBox adrDefault, @NonNull TextView adrDel, @NonNull TextView adrEdit,
      @NonNull View adrLine, @NonNull LinearLayout adrLl, @NonNull TextView adrReceiver,
      @NonNull TextView adrTel, @NonNull RelativeLayout rlAdr) {
    this.rootView = rootView;
    this.adrAdr = adrAdr;
    this.adrDefault = adrDefault;
    this.adrDel = adrDel;
    this.adrEdit = adrEdit;
    this.adrLine = adrLine;
    this.adrLl = adrLl;
    this.adrReceiver = adrReceiver;
    this.adrTel = adrTel;
    this.rlAdr = rlAdr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root takes layout parameters suited to that parent while staying
    // detached. addView runs only for attachToParent true, so passing a null parent with true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressesBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order from adr_adr to rl_adr. If adr_line were absent, the
    // first four succeed and the fifth breaks, so the message names adr_line.
    missingId: {
      id = R.id.adr_adr;
      TextView adrAdr = ViewBindings.findChildViewById(rootView, id);
      if (adrAdr == null) {
        break missingId;
      }

      id = R.id.adr_default;
      CheckBox adrDefault = ViewBindings.findChildViewById(rootView, id);
      if (adrDefault == null) {
        break missingId;
      }

      id = R.id.adr_del;
      TextView adrDel = ViewBindings.findChildViewById(rootView, id);
      if (adrDel == null) {
        break missingId;
      }

      id = R.id.adr_edit;
      TextView adrEdit = ViewBindings.findChildViewById(rootView, id);
      if (adrEdit == null) {
        break missingId;
      }

      id = R.id.adr_line;
      View adrLine = ViewBindings.findChildViewById(rootView, id);
      if (adrLine == null) {
        break missingId;
      }

      id = R.id.adr_ll;
      LinearLayout adrLl = ViewBindings.findChildViewById(rootView, id);
      if (adrLl == null) {
        break missingId;
      }

      id = R.id.adr_receiver;
      TextView adrReceiver = ViewBindings.findChildViewById(rootView, id);
      if (adrReceiver == null) {
        break missingId;
      }

      id = R.id.adr_tel;
      TextView adrTel = ViewBindings.findChildViewById(rootView, id);
      if (adrTel == null) {
        break missingId;
      }

      id = R.id.rl_adr;
      RelativeLayout rlAdr = ViewBindings.findChildViewById(rootView, id);
      if (rlAdr == null) {
        break missingId;
      }

      return new ItemAddressesBinding((RelativeLayout) rootView, adrAdr, adrDefault, adrDel,
          adrEdit, adrLine, adrLl, adrReceiver, adrTel, rlAdr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
