/*
 * Binds the item_metric layout. Inflation or an existing root view goes through bind, which
 * resolves nine required child views in a fixed order plus one optional view, and stores them in
 * final public fields. dragBg is the only field that may be null, because its lookup is never
 * checked, so callers must null-check it before use. Any other missing view aborts binding with a
 * NullPointerException naming the first absent id. The root must be a FrameLayout for the cast in
 * bind to succeed.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.MetricBackgroundView;

public final class ItemMetricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MetricBackgroundView bgView;

  /**
   * Null when the bound layout has no drag_bg view; bind stores the lookup result without checking
   * it.
   */
  @Nullable
  public final View dragBg;

  @NonNull
  public final AppCompatImageView ivMetricIcon;

  @NonNull
  public final AppCompatImageView ivMetricSettings;

  @NonNull
  public final LinearLayout maxMinValueContainer;

  @NonNull
  public final AppCompatTextView txtMaxOrMinValue;

  @NonNull
  public final AppCompatTextView txtMaxOrMinValueTitle;

  @NonNull
  public final AppCompatTextView txtSimpleMetricName;

  @NonNull
  public final AppCompatTextView txtSimpleMetricUnit;

  @NonNull
  public final AppCompatTextView txtSimpleMetricValue;

  private ItemMetricBinding(@NonNull FrameLayout rootView, @NonNull MetricBackgroundView bgView,
      @Nullable View dragBg, @NonNull AppCompatImageView ivMetricIcon,
      @NonNull AppCompatImageView ivMetricSettings, @NonNull LinearLayout maxMinValueContainer,
      @NonNull AppCompatTextView txtMaxOrMinValue,
      @NonNull AppCompatTextView txtMaxOrMinValueTitle,
      @NonNull AppCompatTextView txtSimpleMetricName,
      @NonNull AppCompatTextView txtSimpleMetricUnit,
      @NonNull AppCompatTextView txtSimpleMetricValue) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.dragBg = dragBg;
    this.ivMetricIcon = ivMetricIcon;
    this.ivMetricSettings = ivMetricSettings;
    this.maxMinValueContainer = maxMinValueContainer;
    this.txtMaxOrMinValue = txtMaxOrMinValue;
    this.txtMaxOrMinValueTitle = txtMaxOrMinValueTitle;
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
  public static ItemMetricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root rather than the parent;
    // attaching is done by addView below, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetricBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each required lookup first stores its id in id, so the break leaves exactly the id that
      // failed; for example, a layout lacking only txt_simple_metric_unit passes the first six
      // required checks and reports that id.
      id = R.id.bg_view;
      MetricBackgroundView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      View dragBg = ViewBindings.findChildViewById(rootView, R.id.drag_bg);

      // The optional drag_bg lookup above never touched id, so a failure from here on reports this
      // required view's id and never drag_bg.
      id = R.id.iv_metric_icon;
      AppCompatImageView ivMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricIcon == null) {
        break missingId;
      }

      id = R.id.iv_metric_settings;
      AppCompatImageView ivMetricSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricSettings == null) {
        break missingId;
      }

      id = R.id.max_min_value_container;
      LinearLayout maxMinValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxMinValueContainer == null) {
        break missingId;
      }

      id = R.id.txt_max_or_min_value;
      AppCompatTextView txtMaxOrMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxOrMinValue == null) {
        break missingId;
      }

      id = R.id.txt_max_or_min_value_title;
      AppCompatTextView txtMaxOrMinValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxOrMinValueTitle == null) {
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

      // Reached only when all nine required lookups succeed; the cast needs the root to be a
      // FrameLayout or it throws ClassCastException.
      return new ItemMetricBinding((FrameLayout) rootView, bgView, dragBg, ivMetricIcon,
          ivMetricSettings, maxMinValueContainer, txtMaxOrMinValue, txtMaxOrMinValueTitle,
          txtSimpleMetricName, txtSimpleMetricUnit, txtSimpleMetricValue);
    }
    // id still holds the failed lookup's id here; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
