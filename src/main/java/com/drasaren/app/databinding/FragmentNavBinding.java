/*
 * Binds the fragment_nav layout, whose RelativeLayout root holds three NavigationButton views from
 * the app's main nav package, stored as navItemGame, navItemHome and navItemMe. bind resolves all
 * three by id before construction. getRoot returns the RelativeLayout itself, so its type follows
 * the layout's root tag.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;
import com.drasaren.app.ui.main.nav.NavigationButton;

public final class FragmentNavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NavigationButton navItemGame;

  @NonNull
  public final NavigationButton navItemHome;

  @NonNull
  public final NavigationButton navItemMe;

  private FragmentNavBinding(@NonNull RelativeLayout rootView,
      @NonNull NavigationButton navItemGame, @NonNull NavigationButton navItemHome,
      @NonNull NavigationButton navItemMe) {
    this.rootView = rootView;
    this.navItemGame = navItemGame;
    this.navItemHome = navItemHome;
    this.navItemMe = navItemMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given. Attachment is a separate addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is game, home, me, and the first one absent is the one reported. The final
      // cast to RelativeLayout throws ClassCastException if bind is handed a root of another type.
      id = R.id.nav_item_game;
      NavigationButton navItemGame = ViewBindings.findChildViewById(rootView, id);
      if (navItemGame == null) {
        break missingId;
      }

      id = R.id.nav_item_home;
      NavigationButton navItemHome = ViewBindings.findChildViewById(rootView, id);
      if (navItemHome == null) {
        break missingId;
      }

      id = R.id.nav_item_me;
      NavigationButton navItemMe = ViewBindings.findChildViewById(rootView, id);
      if (navItemMe == null) {
        break missingId;
      }

      return new FragmentNavBinding((RelativeLayout) rootView, navItemGame, navItemHome, navItemMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
