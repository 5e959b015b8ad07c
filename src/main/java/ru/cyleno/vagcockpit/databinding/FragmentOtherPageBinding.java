/*
 * Gives typed access to the four views of the fragment_other_page layout, whose root is a
 * FrameLayout. inflate inflates the layout and hands its root to bind. bind checks the ids in turn
 * and throws on the first one missing. Every field is required, so a binding that bind returns has
 * no null view.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.NoTouchRecyclerView;

public final class FragmentOtherPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout metricsContainer;

  @NonNull
  public final NoTouchRecyclerView rvMetrics;

  @NonNull
  public final TextView txtEcuName;

  private FragmentOtherPageBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading,
      @NonNull LinearLayout metricsContainer, @NonNull NoTouchRecyclerView rvMetrics,
      @NonNull TextView txtEcuName) {
    this.rootView = rootView;
    this.loading = loading;
    this.metricsContainer = metricsContainer;
    this.rvMetrics = rvMetrics;
    this.txtEcuName = txtEcuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout because bind casts the root to that type before building the binding.
    return rootView;
  }

  @NonNull
  public static FragmentOtherPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent only when asked, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_other_page, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherPageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the message after this block names the
    // view that broke out.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.metrics_container;
      LinearLayout metricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (metricsContainer == null) {
        break missingId;
      }

      id = R.id.rv_metrics;
      NoTouchRecyclerView rvMetrics = ViewBindings.findChildViewById(rootView, id);
      if (rvMetrics == null) {
        break missingId;
      }

      id = R.id.txt_ecu_name;
      TextView txtEcuName = ViewBindings.findChildViewById(rootView, id);
      if (txtEcuName == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, and throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentOtherPageBinding((FrameLayout) rootView, loading, metricsContainer,
          rvMetrics, txtEcuName);
    }
    // If txt_ecu_name is the only view absent, id is still R.id.txt_ecu_name, and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
