/*
 * Binds the warning-threshold controls of the metric_customization_warning layout: an edit text, a
 * radio group, three radio buttons and a switch, all under a LinearLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each child by id and
 * returns a holder only if every lookup succeeds; otherwise it throws with the name of the first
 * absent view. The lookup order is the constructor's parameter order, which begins with the edit
 * text and ends with the switch.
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

public final class MetricCustomizationWarningBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etWarningThreshold;

  @NonNull
  public final RadioButton rbWarningTypeEquals;

  @NonNull
  public final RadioButton rbWarningTypeLessThan;

  @NonNull
  public final RadioButton rbWarningTypeMoreThan;

  @NonNull
  public final RadioGroup rgWarningMetricType;

  @NonNull
  public final SwitchCompat warningThresholdSwitch;

  /**
   * Reached only from bind, which calls it once every lookup has returned a non-null view.
   */
  private MetricCustomizationWarningBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etWarningThreshold, @NonNull RadioButton rbWarningTypeEquals,
      @NonNull RadioButton rbWarningTypeLessThan, @NonNull RadioButton rbWarningTypeMoreThan,
      @NonNull RadioGroup rgWarningMetricType, @NonNull SwitchCompat warningThresholdSwitch) {
    this.rootView = rootView;
    this.etWarningThreshold = etWarningThreshold;
    this.rbWarningTypeEquals = rbWarningTypeEquals;
    this.rbWarningTypeLessThan = rbWarningTypeLessThan;
    this.rbWarningTypeMoreThan = rbWarningTypeMoreThan;
    this.rgWarningMetricType = rgWarningMetricType;
    this.warningThresholdSwitch = warningThresholdSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricCustomizationWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricCustomizationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent to shape layout parameters,
    // and the explicit addView is the only place the root joins parent; attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.metric_customization_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricCustomizationWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, for example, the edit text is present but rb_warning_type_equals is absent, the block
    // breaks with id equal to R.id.rb_warning_type_equals, and the remaining four lookups never
    // run.
    missingId: {
      id = R.id.et_warning_threshold;
      AppCompatEditText etWarningThreshold = ViewBindings.findChildViewById(rootView, id);
      if (etWarningThreshold == null) {
        break missingId;
      }

      id = R.id.rb_warning_type_equals;
      RadioButton rbWarningTypeEquals = ViewBindings.findChildViewById(rootView, id);
      if (rbWarningTypeEquals == null) {
        break missingId;
      }

      id = R.id.rb_warning_type_less_than;
      RadioButton rbWarningTypeLessThan = ViewBindings.findChildViewById(rootView, id);
      if (rbWarningTypeLessThan == null) {
        break missingId;
      }

      id = R.id.rb_warning_type_more_than;
      RadioButton rbWarningTypeMoreThan = ViewBindings.findChildViewById(rootView, id);
      if (rbWarningTypeMoreThan == null) {
        break missingId;
      }

      id = R.id.rg_warning_metric_type;
      RadioGroup rgWarningMetricType = ViewBindings.findChildViewById(rootView, id);
      if (rgWarningMetricType == null) {
        break missingId;
      }

      id = R.id.warning_threshold_switch;
      SwitchCompat warningThresholdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (warningThresholdSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all six
      // children were already found.
      return new MetricCustomizationWarningBinding((LinearLayout) rootView, etWarningThreshold,
          rbWarningTypeEquals, rbWarningTypeLessThan, rbWarningTypeMoreThan, rgWarningMetricType,
          warningThresholdSwitch);
    }
    // Converts the numeric id back to its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
