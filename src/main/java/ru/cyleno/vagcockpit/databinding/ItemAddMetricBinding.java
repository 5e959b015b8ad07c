/*
 * Binds the add-metric item layout, a FrameLayout root holding an icon image and a metric name
 * text. inflate builds the layout, optionally attaches it, and passes the new root to bind. bind
 * requires both children and throws NullPointerException naming the first absent one. Holders of
 * an instance may therefore read ivMetricIcon and txtSimpleMetricName without null checks.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class ItemAddMetricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMetricIcon;

  @NonNull
  public final AppCompatTextView txtSimpleMetricName;

  private ItemAddMetricBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMetricIcon, @NonNull AppCompatTextView txtSimpleMetricName) {
    this.rootView = rootView;
    this.ivMetricIcon = ivMetricIcon;
    this.txtSimpleMetricName = txtSimpleMetricName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMetricBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done below, so the inflater returns the FrameLayout root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_add_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMetricBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // The icon is checked before the name text, so if both are absent only iv_metric_icon is
      // reported.
      id = R.id.iv_metric_icon;
      AppCompatImageView ivMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricIcon == null) {
        break missingId;
      }

      id = R.id.txt_simple_metric_name;
      AppCompatTextView txtSimpleMetricName = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleMetricName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a FrameLayout.
      return new ItemAddMetricBinding((FrameLayout) rootView, ivMetricIcon, txtSimpleMetricName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
