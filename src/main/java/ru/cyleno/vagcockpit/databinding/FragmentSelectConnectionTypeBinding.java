/*
 * Binds the fragment_select_connection_type layout. Of its views only the rv_connection_types list
 * is required. inflate passes the inflated root to bind, which throws a NullPointerException
 * naming that id if the list is absent. The app bar, collapsing toolbar and both toolbars are
 * looked up without a check, so any of them may be null.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentSelectConnectionTypeBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts it, so a root of any type is accepted.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final AppBarLayout appbar;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView rvConnectionTypes;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentSelectConnectionTypeBinding(@NonNull View rootView,
      @Nullable AppBarLayout appbar, @Nullable CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView rvConnectionTypes, @Nullable Toolbar toolbar,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.rvConnectionTypes = rvConnectionTypes;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root exactly as bind received it.
    return rootView;
  }

  @NonNull
  public static FragmentSelectConnectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectConnectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_select_connection_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectConnectionTypeBinding bind(@NonNull View rootView) {
    // Only the connection type list is required.
    int id;
    missingId: {
      // These optional lookups run before the only required check, so when rv_connection_types is
      // missing their results are dropped and the exception is thrown.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);

      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);

      // This is the only assignment to id, so the error path can only ever report
      // R.id.rv_connection_types.
      id = R.id.rv_connection_types;
      RecyclerView rvConnectionTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectionTypes == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // The root is passed without a cast, unlike bindings that declare a specific root type, so
      // bind cannot fail with a ClassCastException.
      return new FragmentSelectConnectionTypeBinding(rootView, appbar, collapsingToolbar,
          rvConnectionTypes, toolbar, verticalToolbar);
    }
    // Reached only when the list lookup returned null and broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
