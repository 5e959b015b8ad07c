/*
 * Binds the single switch of the metric_settings_other layout, under a LinearLayout root, into a
 * holder. Both inflate overloads inflate the layout and pass the root to bind. bind throws if the
 * switch cannot be found.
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

public final class MetricSettingsOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat oilLevelBarSwitch;

  /**
   * Only bind calls this, and only after the switch lookup returns non-null.
   */
  private MetricSettingsOtherBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat oilLevelBarSwitch) {
    this.rootView = rootView;
    this.oilLevelBarSwitch = oilLevelBarSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricSettingsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricSettingsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only shapes the layout parameters, and addView below
    // performs the attach; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.metric_settings_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricSettingsOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here always means oil_level_bar_switch was not found.
    missingId: {
      id = R.id.oil_level_bar_switch;
      SwitchCompat oilLevelBarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oilLevelBarSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MetricSettingsOtherBinding((LinearLayout) rootView, oilLevelBarSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
