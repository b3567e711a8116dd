/*
 * Binds the item_collect_spec layout into a holder of its LinearLayout root and one text view.
 * Inflating creates the tree and passes it to bind, which throws if that text view is absent.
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

/**
 * A view binding class for the layout <code>item_collect_spec.xml</code>.
 */
public final class ItemCollectSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind reuses the root instead of finding a child.
   */
  @NonNull
  public final LinearLayout particularChex;

  @NonNull
  public final TextView tvSpecItemName;

  private ItemCollectSpecBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout particularChex, @NonNull TextView tvSpecItemName) {
    this.rootView = rootView;
    this.particularChex = particularChex;
    this.tvSpecItemName = tvSpecItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and is added to the parent afterwards only when
    // attachToParent is true. A null parent with true would fail at addView.
    View root = inflater.inflate(R.layout.item_collect_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectSpecBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This cast is the only check on the root's type, so a root that is not a LinearLayout
      // throws a ClassCastException before any lookup.
      LinearLayout particularChex = (LinearLayout) rootView;

      // The child's type comes from the assignment, so a view of another class under this id fails
      // with a ClassCastException rather than returning null.
      id = R.id.tv_spec_item_name;
      TextView tvSpecItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecItemName == null) {
        break missingId;
      }

      return new ItemCollectSpecBinding((LinearLayout) rootView, particularChex, tvSpecItemName);
    }
    // Reached only when tv_spec_item_name is missing, since it is the one lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
