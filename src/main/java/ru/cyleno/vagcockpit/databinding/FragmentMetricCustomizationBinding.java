/*
 * Binds the metric customization layout, which is rooted in a ConstraintLayout. bind checks five
 * required lookups in a fixed order: the stroke checkbox, critical threshold container, metric
 * container, stroke row and warning threshold container. It wraps the three containers in their
 * own nested bindings. The save view, the container wrapper and both toolbars are optional and
 * stay null when absent.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentMetricCustomizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Optional and typed as AppCompatTextView rather than a button class. It is null when the layout
   * has no btn_save.
   */
  @Nullable
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatCheckBox cbMetricSettingsStroke;

  /**
   * criticalThresholdContainer, metricContainer and warningThresholdContainer are nested bindings,
   * each built by its own bind from the found view.
   */
  @NonNull
  public final MetricCustomizationCriticalBinding criticalThresholdContainer;

  @NonNull
  public final ItemMetricBinding metricContainer;

  /**
   * Null when the layout has no metric_container_wrapper, even though metricContainer itself is
   * required.
   */
  @Nullable
  public final FrameLayout metricContainerWrapper;

  @NonNull
  public final LinearLayout metricStroke;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  @NonNull
  public final MetricCustomizationWarningBinding warningThresholdContainer;

  private FragmentMetricCustomizationBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppCompatTextView btnSave, @NonNull AppCompatCheckBox cbMetricSettingsStroke,
      @NonNull MetricCustomizationCriticalBinding criticalThresholdContainer,
      @NonNull ItemMetricBinding metricContainer, @Nullable FrameLayout metricContainerWrapper,
      @NonNull LinearLayout metricStroke, @Nullable Toolbar toolbar,
      @Nullable VerticalToolbar verticalToolbar,
      @NonNull MetricCustomizationWarningBinding warningThresholdContainer) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbMetricSettingsStroke = cbMetricSettingsStroke;
    this.criticalThresholdContainer = criticalThresholdContainer;
    this.metricContainer = metricContainer;
    this.metricContainerWrapper = metricContainerWrapper;
    this.metricStroke = metricStroke;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
    this.warningThresholdContainer = warningThresholdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMetricCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMetricCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, goes to bind, and parent only
    // shapes layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_metric_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMetricCustomizationBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up so a missing one can be reported by name.
    int id;
    // The first required miss ends the block. For example, if cb_metric_settings_stroke and
    // critical_threshold_container exist but metric_container does not, id is
    // R.id.metric_container at the break, and metric_stroke and warning_threshold_container are
    // never looked up.
    missingId: {
      // Optional lookups use literal IDs, so id keeps the last required ID.
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);

      id = R.id.cb_metric_settings_stroke;
      AppCompatCheckBox cbMetricSettingsStroke = ViewBindings.findChildViewById(rootView, id);
      if (cbMetricSettingsStroke == null) {
        break missingId;
      }

      id = R.id.critical_threshold_container;
      View criticalThresholdContainer = ViewBindings.findChildViewById(rootView, id);
      if (criticalThresholdContainer == null) {
        break missingId;
      }
      MetricCustomizationCriticalBinding binding_criticalThresholdContainer = MetricCustomizationCriticalBinding.bind(criticalThresholdContainer);

      id = R.id.metric_container;
      View metricContainer = ViewBindings.findChildViewById(rootView, id);
      if (metricContainer == null) {
        break missingId;
      }
      ItemMetricBinding binding_metricContainer = ItemMetricBinding.bind(metricContainer);

      // Looked up between two required views without touching id, so a missing wrapper never makes
      // bind fail.
      FrameLayout metricContainerWrapper = ViewBindings.findChildViewById(rootView, R.id.metric_container_wrapper);

      id = R.id.metric_stroke;
      LinearLayout metricStroke = ViewBindings.findChildViewById(rootView, id);
      if (metricStroke == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // The warning container is checked last, after the optional toolbars, so it is reported only
      // when every earlier required view was found.
      id = R.id.warning_threshold_container;
      View warningThresholdContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningThresholdContainer == null) {
        break missingId;
      }
      MetricCustomizationWarningBinding binding_warningThresholdContainer = MetricCustomizationWarningBinding.bind(warningThresholdContainer);

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentMetricCustomizationBinding((ConstraintLayout) rootView, btnSave,
          cbMetricSettingsStroke, binding_criticalThresholdContainer, binding_metricContainer,
          metricContainerWrapper, metricStroke, toolbar, verticalToolbar,
          binding_warningThresholdContainer);
    }
    // Only reached through a break. The missing view's ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
