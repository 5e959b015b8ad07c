/*
 * Gives a settings fragment typed access to the views of the fragment_metrics_settings layout. The
 * two inflate methods inflate the layout and pass its root to bind, and bind can also be called on
 * a root that is already inflated. bind looks up each required child by id in a fixed order. It
 * wraps the four included sections in their own binding objects, and throws a NullPointerException
 * naming the first required id it cannot find. The toolbars are looked up without a check, so
 * either may be null and callers must test them before use.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentMetricsSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MetricAddMetricBinding addMetric;

  @NonNull
  public final MetricSettingsBoostBinding boostPrefs;

  @NonNull
  public final MetricSettingsFuelTankVolumeBinding fuelTankVolume;

  @NonNull
  public final MetricSettingsOtherBinding otherPrefs;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  /**
   * Private, so instances are made only by bind, after every required view has been found.
   */
  private FragmentMetricsSettingsBinding(@NonNull View rootView,
      @NonNull MetricAddMetricBinding addMetric, @NonNull MetricSettingsBoostBinding boostPrefs,
      @NonNull MetricSettingsFuelTankVolumeBinding fuelTankVolume,
      @NonNull MetricSettingsOtherBinding otherPrefs, @Nullable Toolbar toolbar,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.addMetric = addMetric;
    this.boostPrefs = boostPrefs;
    this.fuelTankVolume = fuelTankVolume;
    this.otherPrefs = otherPrefs;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMetricsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMetricsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent; the root is then added by hand.
    View root = inflater.inflate(R.layout.fragment_metrics_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMetricsSettingsBinding bind(@NonNull View rootView) {
    // The toolbars are optional; every other view is required.
    int id;
    // id is set before each required lookup, so a break leaves it holding the id that was missing;
    // if boost_prefs is absent, add_metric was found and id equals R.id.boost_prefs.
    missingId: {
      id = R.id.add_metric;
      View addMetric = ViewBindings.findChildViewById(rootView, id);
      if (addMetric == null) {
        break missingId;
      }
      // Callers reach the section's own children through this nested binding rather than through
      // the root.
      MetricAddMetricBinding binding_addMetric = MetricAddMetricBinding.bind(addMetric);

      id = R.id.boost_prefs;
      View boostPrefs = ViewBindings.findChildViewById(rootView, id);
      if (boostPrefs == null) {
        break missingId;
      }
      MetricSettingsBoostBinding binding_boostPrefs = MetricSettingsBoostBinding.bind(boostPrefs);

      id = R.id.fuel_tank_volume;
      View fuelTankVolume = ViewBindings.findChildViewById(rootView, id);
      if (fuelTankVolume == null) {
        break missingId;
      }
      MetricSettingsFuelTankVolumeBinding binding_fuelTankVolume = MetricSettingsFuelTankVolumeBinding.bind(fuelTankVolume);

      id = R.id.other_prefs;
      View otherPrefs = ViewBindings.findChildViewById(rootView, id);
      if (otherPrefs == null) {
        break missingId;
      }
      MetricSettingsOtherBinding binding_otherPrefs = MetricSettingsOtherBinding.bind(otherPrefs);

      // Optional lookups do not assign id and have no break, so a null here never reaches the
      // error path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      return new FragmentMetricsSettingsBinding(rootView, binding_addMetric, binding_boostPrefs,
          binding_fuelTankVolume, binding_otherPrefs, toolbar, verticalToolbar);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
