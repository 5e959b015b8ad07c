/*
 * Binds the fragment_read_dtc layout, whose LinearLayout root holds an included full-version
 * section and up to two toolbars. inflate hands the inflated root to bind. bind requires only
 * full_version_container and throws if it is absent. The toolbars may be null.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentReadDtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FullVersionBinding fullVersionContainer;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentReadDtcBinding(@NonNull LinearLayout rootView,
      @NonNull FullVersionBinding fullVersionContainer, @Nullable Toolbar toolbar,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.fullVersionContainer = fullVersionContainer;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the root it was given.
    return rootView;
  }

  @NonNull
  public static FragmentReadDtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, which bind then expects to be
    // a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_read_dtc, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadDtcBinding bind(@NonNull View rootView) {
    // The toolbars are optional; only the full version container is required.
    int id;
    missingId: {
      id = R.id.full_version_container;
      View fullVersionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullVersionContainer == null) {
        break missingId;
      }
      // The section's children are bound by FullVersionBinding, so they are reached through
      // fullVersionContainer and not from this class.
      FullVersionBinding binding_fullVersionContainer = FullVersionBinding.bind(fullVersionContainer);

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new FragmentReadDtcBinding((LinearLayout) rootView, binding_fullVersionContainer,
          toolbar, verticalToolbar);
    }
    // Only full_version_container can set id before a break, so this message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
