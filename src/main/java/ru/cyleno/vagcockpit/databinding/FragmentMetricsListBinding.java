/*
 * Binds the metrics list layout: inflate creates it and bind gathers its views into a holder with
 * final fields. Only the metrics RecyclerView is required. The app bar, save button, collapsing
 * toolbar, image and both toolbars are looked up without checks and stay null when the layout
 * lacks them. The root stays a plain View, so no cast is made.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentMetricsListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final AppBarLayout appbar;

  /**
   * Optional, so it is null when the inflated layout has no btn_save, and callers must check it
   * before use.
   */
  @Nullable
  public final MaterialButton btnSave;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @Nullable
  public final ImageView ivEcu;

  /**
   * The one view bind insists on, so it is non-null after construction.
   */
  @NonNull
  public final RecyclerView rvEcuMetrics;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentMetricsListBinding(@NonNull View rootView, @Nullable AppBarLayout appbar,
      @Nullable MaterialButton btnSave, @Nullable CollapsingToolbarLayout collapsingToolbar,
      @Nullable ImageView ivEcu, @NonNull RecyclerView rvEcuMetrics, @Nullable Toolbar toolbar,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSave = btnSave;
    this.collapsingToolbar = collapsingToolbar;
    this.ivEcu = ivEcu;
    this.rvEcuMetrics = rvEcuMetrics;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMetricsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMetricsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself for bind, while parent, when given, only
    // provides layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_metrics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMetricsListBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up so a missing one can be reported by name.
    int id;
    // Four optional lookups come before the required one and never assign id, so id is first set
    // at rv_ecu_metrics.
    missingId: {
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);

      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);

      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);

      ImageView ivEcu = ViewBindings.findChildViewById(rootView, R.id.iv_ecu);

      id = R.id.rv_ecu_metrics;
      RecyclerView rvEcuMetrics = ViewBindings.findChildViewById(rootView, id);
      if (rvEcuMetrics == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      return new FragmentMetricsListBinding(rootView, appbar, btnSave, collapsingToolbar, ivEcu,
          rvEcuMetrics, toolbar, verticalToolbar);
    }
    // Only the RecyclerView lookup can break out, so the message always names rv_ecu_metrics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
