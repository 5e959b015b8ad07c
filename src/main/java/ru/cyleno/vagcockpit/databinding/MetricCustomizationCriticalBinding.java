/*
 * Holds typed references to a switch, an edit text, a radio group and three radio buttons taken
 * from the metric_customization_critical layout, whose root view must be a LinearLayout. Callers
 * either inflate the layout through one of the inflate methods or pass an existing root to bind.
 * Both paths end in bind, which looks each child up by id and builds the holder only when all six
 * are found. The references are final and set once at construction, so each holder stays tied to
 * the single view tree it was bound to.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class MetricCustomizationCriticalBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat criticalThresholdSwitch;

  @NonNull
  public final AppCompatEditText etCriticalThreshold;

  @NonNull
  public final RadioButton rbCriticalTypeEquals;

  @NonNull
  public final RadioButton rbCriticalTypeLessThan;

  @NonNull
  public final RadioButton rbCriticalTypeMoreThan;

  @NonNull
  public final RadioGroup rgCriticalMetricType;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private MetricCustomizationCriticalBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat criticalThresholdSwitch,
      @NonNull AppCompatEditText etCriticalThreshold, @NonNull RadioButton rbCriticalTypeEquals,
      @NonNull RadioButton rbCriticalTypeLessThan, @NonNull RadioButton rbCriticalTypeMoreThan,
      @NonNull RadioGroup rgCriticalMetricType) {
    this.rootView = rootView;
    this.criticalThresholdSwitch = criticalThresholdSwitch;
    this.etCriticalThreshold = etCriticalThreshold;
    this.rbCriticalTypeEquals = rbCriticalTypeEquals;
    this.rbCriticalTypeLessThan = rbCriticalTypeLessThan;
    this.rbCriticalTypeMoreThan = rbCriticalTypeMoreThan;
    this.rgCriticalMetricType = rgCriticalMetricType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricCustomizationCriticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // own layout width and height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricCustomizationCriticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent, while attaching is left to the check below; if attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.metric_customization_critical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricCustomizationCriticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id names
    // the view that was not found; the search stops at the first missing view in this order.
    missingId: {
      id = R.id.critical_threshold_switch;
      SwitchCompat criticalThresholdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (criticalThresholdSwitch == null) {
        break missingId;
      }

      id = R.id.et_critical_threshold;
      AppCompatEditText etCriticalThreshold = ViewBindings.findChildViewById(rootView, id);
      if (etCriticalThreshold == null) {
        break missingId;
      }

      id = R.id.rb_critical_type_equals;
      RadioButton rbCriticalTypeEquals = ViewBindings.findChildViewById(rootView, id);
      if (rbCriticalTypeEquals == null) {
        break missingId;
      }

      id = R.id.rb_critical_type_less_than;
      RadioButton rbCriticalTypeLessThan = ViewBindings.findChildViewById(rootView, id);
      if (rbCriticalTypeLessThan == null) {
        break missingId;
      }

      id = R.id.rb_critical_type_more_than;
      RadioButton rbCriticalTypeMoreThan = ViewBindings.findChildViewById(rootView, id);
      if (rbCriticalTypeMoreThan == null) {
        break missingId;
      }

      id = R.id.rg_critical_metric_type;
      RadioGroup rgCriticalMetricType = ViewBindings.findChildViewById(rootView, id);
      if (rgCriticalMetricType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new MetricCustomizationCriticalBinding((LinearLayout) rootView, criticalThresholdSwitch,
          etCriticalThreshold, rbCriticalTypeEquals, rbCriticalTypeLessThan, rbCriticalTypeMoreThan,
          rgCriticalMetricType);
    }
    // getResourceName gives the full package:type/entry form, so a missing edit text yields a
    // message ending in ":id/et_critical_threshold".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
