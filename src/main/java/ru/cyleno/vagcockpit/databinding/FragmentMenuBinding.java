/*
 * Binds the menu layout, whose root is a LinearLayout. bind requires the menu RecyclerView and
 * also picks up the two toolbars, which are null when the layout lacks them, then builds the
 * holder.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Null when the inflated layout has no view with this ID, and bind does not fail for it.
   */
  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu,
      @Nullable Toolbar toolbar, @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done separately so the inflated root, not
    // parent, reaches bind, and with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up so a missing one can be reported by name.
    int id;
    // rv_menu is the only required lookup, so any break here carries R.id.rv_menu in id.
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMenuBinding((LinearLayout) rootView, rvMenu, toolbar, verticalToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
