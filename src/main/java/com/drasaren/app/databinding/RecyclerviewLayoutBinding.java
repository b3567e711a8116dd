/*
 * Binds recyclerview_layout, whose root is itself the RecyclerView. bind therefore does no child
 * lookups, and the holder wraps that one view twice, as getRoot and as mrecyclerview.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drasaren.app.R;

public final class RecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mrecyclerview;

  private RecyclerviewLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mrecyclerview) {
    this.rootView = rootView;
    this.mrecyclerview = mrecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the RecyclerView root; attaching with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, and since no lookup ran, there is
    // no id name in that failure.
    RecyclerView mrecyclerview = (RecyclerView) rootView;

    return new RecyclerviewLayoutBinding((RecyclerView) rootView, mrecyclerview);
  }
}
