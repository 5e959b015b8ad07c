/*
 * Holds typed references to the dashboard page views: a FrameLayout container for nested content,
 * the readout text views, and the surrounding panel layouts. inflate builds the tree from
 * R.layout.fragment_dashboard_container_page and passes it to bind, which can also wrap an
 * existing tree. Five views are required and checked. The other nine are looked up with no check,
 * so their fields can be null, and every caller must test them before use.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class FragmentDashboardContainerPageBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so every layout variant must keep that root type or
   * binding throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final LinearLayout bottom;

  @Nullable
  public final LinearLayout bottomLeft;

  @Nullable
  public final LinearLayout bottomRight;

  /**
   * Required: if it is absent, bind throws, so this field is never null in a constructed binding.
   */
  @NonNull
  public final FrameLayout fragmentDashboardContainer;

  @NonNull
  public final AppCompatTextView textBatteryVoltage;

  @Nullable
  public final AppCompatTextView textCoolantTemp;

  @NonNull
  public final AppCompatTextView textFuelConsumption;

  @NonNull
  public final AppCompatTextView textFuelLevel;

  @Nullable
  public final AppCompatTextView textOilTemp;

  @NonNull
  public final AppCompatTextView textOutdoorTemp;

  @Nullable
  public final LinearLayout topLeft;

  @Nullable
  public final LinearLayout topPanel;

  @Nullable
  public final LinearLayout topRight;

  @Nullable
  public final Guideline verticalCenterGuideline;

  /**
   * Accepts null for the optional views; the non-null ones have already been checked by bind.
   */
  private FragmentDashboardContainerPageBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayout bottom, @Nullable LinearLayout bottomLeft,
      @Nullable LinearLayout bottomRight, @NonNull FrameLayout fragmentDashboardContainer,
      @NonNull AppCompatTextView textBatteryVoltage, @Nullable AppCompatTextView textCoolantTemp,
      @NonNull AppCompatTextView textFuelConsumption, @NonNull AppCompatTextView textFuelLevel,
      @Nullable AppCompatTextView textOilTemp, @NonNull AppCompatTextView textOutdoorTemp,
      @Nullable LinearLayout topLeft, @Nullable LinearLayout topPanel,
      @Nullable LinearLayout topRight, @Nullable Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.fragmentDashboardContainer = fragmentDashboardContainer;
    this.textBatteryVoltage = textBatteryVoltage;
    this.textCoolantTemp = textCoolantTemp;
    this.textFuelConsumption = textFuelConsumption;
    this.textFuelLevel = textFuelLevel;
    this.textOilTemp = textOilTemp;
    this.textOutdoorTemp = textOutdoorTemp;
    this.topLeft = topLeft;
    this.topPanel = topPanel;
    this.topRight = topRight;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardContainerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardContainerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the page root. parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard_container_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardContainerPageBinding bind(@NonNull View rootView) {
    // Only some views are required; the others may be missing in some layout variants
    int id;
    // Optional lookups pass their id directly and leave id unchanged. Each required lookup sets id
    // just before its check, so a break always reports the required view that failed.
    missingId: {
      // A null result is kept as is, not treated as an error.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);

      LinearLayout bottomLeft = ViewBindings.findChildViewById(rootView, R.id.bottom_left);

      LinearLayout bottomRight = ViewBindings.findChildViewById(rootView, R.id.bottom_right);

      id = R.id.fragment_dashboard_container;
      FrameLayout fragmentDashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDashboardContainer == null) {
        break missingId;
      }

      id = R.id.text_battery_voltage;
      AppCompatTextView textBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textBatteryVoltage == null) {
        break missingId;
      }

      // Optional, like textOilTemp below: these two temperature readouts may be null even though
      // the other readouts are required.
      AppCompatTextView textCoolantTemp = ViewBindings.findChildViewById(rootView,
          R.id.text_coolant_temp);

      id = R.id.text_fuel_consumption;
      AppCompatTextView textFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (textFuelConsumption == null) {
        break missingId;
      }

      id = R.id.text_fuel_level;
      AppCompatTextView textFuelLevel = ViewBindings.findChildViewById(rootView, id);
      if (textFuelLevel == null) {
        break missingId;
      }

      AppCompatTextView textOilTemp = ViewBindings.findChildViewById(rootView, R.id.text_oil_temp);

      id = R.id.text_outdoor_temp;
      AppCompatTextView textOutdoorTemp = ViewBindings.findChildViewById(rootView, id);
      if (textOutdoorTemp == null) {
        break missingId;
      }

      LinearLayout topLeft = ViewBindings.findChildViewById(rootView, R.id.top_left);

      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, R.id.top_panel);

      LinearLayout topRight = ViewBindings.findChildViewById(rootView, R.id.top_right);

      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView,
          R.id.vertical_center_guideline);

      // Reached only after all five required views were found. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentDashboardContainerPageBinding((ConstraintLayout) rootView, bottom,
          bottomLeft, bottomRight, fragmentDashboardContainer, textBatteryVoltage, textCoolantTemp,
          textFuelConsumption, textFuelLevel, textOilTemp, textOutdoorTemp, topLeft, topPanel,
          topRight, verticalCenterGuideline);
    }
    // Converts the int id to its resource name, so the exception names the first required view, in
    // lookup order, that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
