/*
 * Holds the fragment_home layout's root LinearLayout and its one required child, an XRecyclerView
 * from the jcodecraeer library. Callers either inflate through the static methods or wrap an
 * existing tree with bind, then use xrecyView and getRoot.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drasaren.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xrecyView;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView xrecyView) {
    this.rootView = rootView;
    this.xrecyView = xrecyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation. A true
    // attachToParent then adds the root explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views below rootView, so the root itself never counts as
      // xrecy_view. If it is absent, the exception names it.
      id = R.id.xrecy_view;
      XRecyclerView xrecyView = ViewBindings.findChildViewById(rootView, id);
      if (xrecyView == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, xrecyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
