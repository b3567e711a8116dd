/*
 * Binds the item_elv_group_test layout into a holder of its LinearLayout root, one image view and
 * two text views. bind looks the three children up in order and creates the holder only when all
 * are present; otherwise it throws, naming the first missing id.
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

/**
 * A view binding class for the layout <code>item_elv_group_test.xml</code>.
 */
public final class ItemElvGroupTestBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckGroup;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShopNameGroup;

  private ItemElvGroupTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckGroup,
      @NonNull TextView tvEdit, @NonNull TextView tvShopNameGroup) {
    this.rootView = rootView;
    this.ivCheckGroup = ivCheckGroup;
    this.tvEdit = tvEdit;
    this.tvShopNameGroup = tvShopNameGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElvGroupTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElvGroupTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only sizes the root from its layout parameters; the third argument
    // is always false, and attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.item_elv_group_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElvGroupTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so a missing ivCheckGroup is reported even if the text views are also
      // absent.
      id = R.id.ivCheckGroup;
      ImageView ivCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGroup == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all three children resolved to non-null
      // views.
      id = R.id.tvShopNameGroup;
      TextView tvShopNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNameGroup == null) {
        break missingId;
      }

      return new ItemElvGroupTestBinding((LinearLayout) rootView, ivCheckGroup, tvEdit,
          tvShopNameGroup);
    }
    // getResourceName turns the numeric id back into a readable resource name for the message. For
    // example, if tvEdit is missing, id equals R.id.tvEdit here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
