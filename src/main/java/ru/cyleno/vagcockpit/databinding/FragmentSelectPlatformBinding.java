/*
 * Wraps the platform-selection screen, whose only required child is the RecyclerView rv_platforms.
 * The app bar, collapsing toolbar, toolbar and vertical toolbar are also fetched, but they stay
 * null when absent. inflate builds the tree from R.layout.fragment_select_platform and passes it
 * to bind. bind either returns a complete instance or throws an exception naming the missing id.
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

public final class FragmentSelectPlatformBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root type here without a cast.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final AppBarLayout appbar;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView rvPlatforms;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentSelectPlatformBinding(@NonNull View rootView, @Nullable AppBarLayout appbar,
      @Nullable CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView rvPlatforms,
      @Nullable Toolbar toolbar, @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.rvPlatforms = rvPlatforms;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no id assignment and no null check, so a missing app bar leaves the field null
      // instead of failing the bind.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);

      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);

      // Assigning id inside the call records rv_platforms for the error message. If the list is
      // absent, the message ends in ru.cyleno.vagcockpit:id/rv_platforms.
      RecyclerView rvPlatforms = ViewBindings.findChildViewById(rootView, id = R.id.rv_platforms);
      if (rvPlatforms == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      return new FragmentSelectPlatformBinding(rootView, appbar, collapsingToolbar, rvPlatforms,
          toolbar, verticalToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
