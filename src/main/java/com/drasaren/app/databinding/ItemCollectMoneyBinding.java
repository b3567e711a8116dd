/*
 * Binds the item_collect_money layout. Inflating builds the view tree, and bind looks up the grid
 * and the spec-name text by id and holds them, with the root, in final fields. The lookups run in
 * declaration order, and the first child that is absent stops binding with an exception that names
 * its id.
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
import com.drasaren.app.widget.NoScrollGridView;

/**
 * A view binding class for the layout <code>item_collect_money.xml</code>.
 */
public final class ItemCollectMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvSpec;

  /**
   * Holds the same LinearLayout as rootView, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout particularChex;

  @NonNull
  public final TextView tvSpecName;

  private ItemCollectMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvSpec, @NonNull LinearLayout particularChex,
      @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.gvSpec = gvSpec;
    this.particularChex = particularChex;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters derived from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters; attaching
    // happens below only on request, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectMoneyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gv_spec;
      NoScrollGridView gvSpec = ViewBindings.findChildViewById(rootView, id);
      if (gvSpec == null) {
        break missingId;
      }

      // The root itself serves as particularChex, so no lookup or null check is needed. A root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout particularChex = (LinearLayout) rootView;

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      return new ItemCollectMoneyBinding((LinearLayout) rootView, gvSpec, particularChex,
          tvSpecName);
    }
    // id still holds the id whose lookup returned null, so the message names that child. For
    // example, it names gv_spec when the grid is absent and tv_spec_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
