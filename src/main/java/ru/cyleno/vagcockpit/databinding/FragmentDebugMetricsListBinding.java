/*
 * Binds the debug metrics list screen, whose LinearLayout root holds a toolbar, a RecyclerView for
 * metrics and a floating scroll-down button. inflate builds the tree from
 * R.layout.fragment_debug_metrics_list and passes it to bind. bind requires all three views and
 * throws NullPointerException naming the first one, in lookup order, that it cannot find.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.cyleno.vagcockpit.R;

public final class FragmentDebugMetricsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnScrollDown;

  @NonNull
  public final RecyclerView rvMetrics;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDebugMetricsListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnScrollDown, @NonNull RecyclerView rvMetrics,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnScrollDown = btnScrollDown;
    this.rvMetrics = rvMetrics;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugMetricsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugMetricsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the list root. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_debug_metrics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugMetricsListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the message after the block names it.
    missingId: {
      id = R.id.btn_scroll_down;
      FloatingActionButton btnScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollDown == null) {
        break missingId;
      }

      id = R.id.rv_metrics;
      RecyclerView rvMetrics = ViewBindings.findChildViewById(rootView, id);
      if (rvMetrics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDebugMetricsListBinding((LinearLayout) rootView, btnScrollDown, rvMetrics,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
