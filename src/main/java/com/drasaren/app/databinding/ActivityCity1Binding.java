/*
 * Binds the activity_city1 layout, whose LinearLayout root is exposed both as the root and as
 * cityselectLl and holds the required ListView cityLv. inflate optionally attaches the root to a
 * parent and delegates to bind, which throws a NullPointerException naming city_lv if that list is
 * absent.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class ActivityCity1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cityLv;

  @NonNull
  public final LinearLayout cityselectLl;

  private ActivityCity1Binding(@NonNull LinearLayout rootView, @NonNull ListView cityLv,
      @NonNull LinearLayout cityselectLl) {
    this.rootView = rootView;
    this.cityLv = cityLv;
    this.cityselectLl = cityselectLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_city1, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCity1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The only lookup; the search covers views below the root, not the root itself.
      id = R.id.city_lv;
      ListView cityLv = ViewBindings.findChildViewById(rootView, id);
      if (cityLv == null) {
        break missingId;
      }

      // Same object as rootView, so getRoot() and cityselectLl are interchangeable.
      LinearLayout cityselectLl = (LinearLayout) rootView;

      return new ActivityCity1Binding((LinearLayout) rootView, cityLv, cityselectLl);
    }
    // Only reachable when cityLv was not found, so the message always names city_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
