/*
 * Binds the two switches of the metric_settings_boost layout, rooted in a LinearLayout, into one
 * holder. Both inflate overloads inflate the layout and hand the root to bind. bind finds each
 * switch by id and throws if either is absent, so a returned holder always has both references
 * set.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class MetricSettingsBoostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat factWithoutAtmoSwitch;

  @NonNull
  public final SwitchCompat presetWithoutAtmoSwitch;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private MetricSettingsBoostBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat factWithoutAtmoSwitch, @NonNull SwitchCompat presetWithoutAtmoSwitch) {
    this.rootView = rootView;
    this.factWithoutAtmoSwitch = factWithoutAtmoSwitch;
    this.presetWithoutAtmoSwitch = presetWithoutAtmoSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricSettingsBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricSettingsBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.metric_settings_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricSettingsBoostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the first switch is absent, id still holds fact_without_atmo_switch and the error names
    // it; the second switch is looked up only after the first is found.
    missingId: {
      id = R.id.fact_without_atmo_switch;
      SwitchCompat factWithoutAtmoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (factWithoutAtmoSwitch == null) {
        break missingId;
      }

      id = R.id.preset_without_atmo_switch;
      SwitchCompat presetWithoutAtmoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (presetWithoutAtmoSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MetricSettingsBoostBinding((LinearLayout) rootView, factWithoutAtmoSwitch,
          presetWithoutAtmoSwitch);
    }
    // The resource name in the message ends in ":id/" followed by the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
