/*
 * Binds a seek bar and a text view from the metric_settings_fuel_tank_volume layout, rooted in a
 * LinearLayout, so that callers get typed references without their own lookups. Inflation and
 * binding share one path: each inflate overload inflates the layout and delegates to bind. bind
 * checks that both children exist and reports the first one that is missing by its resource name.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class MetricSettingsFuelTankVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBarFuelVolume;

  @NonNull
  public final AppCompatTextView txtFuelTankVolume;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private MetricSettingsFuelTankVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar seekBarFuelVolume, @NonNull AppCompatTextView txtFuelTankVolume) {
    this.rootView = rootView;
    this.seekBarFuelVolume = seekBarFuelVolume;
    this.txtFuelTankVolume = txtFuelTankVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricSettingsFuelTankVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricSettingsFuelTankVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the attach decision rests only on attachToParent; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.metric_settings_fuel_tank_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricSettingsFuelTankVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seek bar is checked first, so if both children are missing, the exception names
    // seek_bar_fuel_volume.
    missingId: {
      id = R.id.seek_bar_fuel_volume;
      AppCompatSeekBar seekBarFuelVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFuelVolume == null) {
        break missingId;
      }

      id = R.id.txt_fuel_tank_volume;
      AppCompatTextView txtFuelTankVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelTankVolume == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and any other root type throws ClassCastException.
      return new MetricSettingsFuelTankVolumeBinding((LinearLayout) rootView, seekBarFuelVolume,
          txtFuelTankVolume);
    }
    // Builds the exception text from the id still held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
