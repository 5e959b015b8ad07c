/*
 * Binds the item_oil_level_metric layout, whose root is a FrameLayout, to seven required child
 * views including a LinearProgressIndicator and a drag_bg view. Both inflate overloads end in
 * bind, which looks the views up in declaration order and either builds the binding or throws a
 * NullPointerException naming the first absent id. drag_bg is required here, so a layout without
 * it cannot be bound at all.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.MetricBackgroundView;

public final class ItemOilLevelMetricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MetricBackgroundView bgView;

  /**
   * Required in this layout: bind fails rather than leaving it null.
   */
  @NonNull
  public final View dragBg;

  @NonNull
  public final AppCompatImageView ivMetricSettings;

  @NonNull
  public final LinearProgressIndicator oilLevel;

  @NonNull
  public final AppCompatTextView txtSimpleMetricName;

  @NonNull
  public final AppCompatTextView txtSimpleMetricUnit;

  @NonNull
  public final AppCompatTextView txtSimpleMetricValue;

  private ItemOilLevelMetricBinding(@NonNull FrameLayout rootView,
      @NonNull MetricBackgroundView bgView, @NonNull View dragBg,
      @NonNull AppCompatImageView ivMetricSettings, @NonNull LinearProgressIndicator oilLevel,
      @NonNull AppCompatTextView txtSimpleMetricName,
      @NonNull AppCompatTextView txtSimpleMetricUnit,
      @NonNull AppCompatTextView txtSimpleMetricValue) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.dragBg = dragBg;
    this.ivMetricSettings = ivMetricSettings;
    this.oilLevel = oilLevel;
    this.txtSimpleMetricName = txtSimpleMetricName;
    this.txtSimpleMetricUnit = txtSimpleMetricUnit;
    this.txtSimpleMetricValue = txtSimpleMetricValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilLevelMetricBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilLevelMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching is done explicitly and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_oil_level_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilLevelMetricBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_view;
      MetricBackgroundView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // drag_bg goes through the same id assignment and null check as the other views, so its
      // absence ends binding here before iv_metric_settings is looked up.
      id = R.id.drag_bg;
      View dragBg = ViewBindings.findChildViewById(rootView, id);
      if (dragBg == null) {
        break missingId;
      }

      id = R.id.iv_metric_settings;
      AppCompatImageView ivMetricSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricSettings == null) {
        break missingId;
      }

      // oil_level is checked fourth; if it and a later view are both missing, only oil_level is
      // reported.
      id = R.id.oil_level;
      LinearProgressIndicator oilLevel = ViewBindings.findChildViewById(rootView, id);
      if (oilLevel == null) {
        break missingId;
      }

      id = R.id.txt_simple_metric_name;
      AppCompatTextView txtSimpleMetricName = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleMetricName == null) {
        break missingId;
      }

      id = R.id.txt_simple_metric_unit;
      AppCompatTextView txtSimpleMetricUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleMetricUnit == null) {
        break missingId;
      }

      id = R.id.txt_simple_metric_value;
      AppCompatTextView txtSimpleMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleMetricValue == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException even
      // after all lookups have passed.
      return new ItemOilLevelMetricBinding((FrameLayout) rootView, bgView, dragBg, ivMetricSettings,
          oilLevel, txtSimpleMetricName, txtSimpleMetricUnit, txtSimpleMetricValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id in lookup order, such as
    // "ru.cyleno.vagcockpit:id/oil_level".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
