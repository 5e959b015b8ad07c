/*
 * Binds the metric chart layout. bind looks up the required full_version_container, wraps it in a
 * FullVersionBinding for its own children, and collects the two optional toolbars, which may be
 * null. The resulting holder exposes the LinearLayout root through getRoot.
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

public final class FragmentMetricChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a raw view, so the container's children are reached through it.
   */
  @NonNull
  public final FullVersionBinding fullVersionContainer;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentMetricChartBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static FragmentMetricChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMetricChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the inflated root itself is returned, while parent, if any, only
    // shapes its layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_metric_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMetricChartBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up so a missing one can be reported by name.
    int id;
    // The container is the only required view, so on a break id holds R.id.full_version_container.
    missingId: {
      id = R.id.full_version_container;
      View fullVersionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullVersionContainer == null) {
        break missingId;
      }
      // Bound right after the null check, so FullVersionBinding.bind only receives a view that was
      // found.
      FullVersionBinding binding_fullVersionContainer = FullVersionBinding.bind(fullVersionContainer);

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMetricChartBinding((LinearLayout) rootView, binding_fullVersionContainer,
          toolbar, verticalToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
