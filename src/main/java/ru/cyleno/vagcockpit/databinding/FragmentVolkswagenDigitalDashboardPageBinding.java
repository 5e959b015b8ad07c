/*
 * Binds the dashboard page layout to typed fields, so callers reach its logo, its two
 * SpeedometerView gauges and its text views without repeated lookups. Callers get an instance
 * through inflate, which builds the layout and hands the new root to bind, or they call bind
 * directly on a hierarchy inflated elsewhere. bind looks up each child by ID and throws for the
 * first required one that is absent. Only after all checks pass does it call the private
 * constructor, so every instance has non-null required fields. The two temperature views are
 * optional and may be null.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.SpeedometerView;

public final class FragmentVolkswagenDigitalDashboardPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  @NonNull
  public final SpeedometerView rpmView;

  @NonNull
  public final SpeedometerView speedView;

  /**
   * bind looks this view up without a null check, so it is null whenever the inflated layout has
   * no text_coolant_temp view; test it for null before use.
   */
  @Nullable
  public final AppCompatTextView textCoolantTemp;

  /**
   * Optional like textCoolantTemp: it is null when the layout lacks text_oil_temp.
   */
  @Nullable
  public final AppCompatTextView textOilTemp;

  @NonNull
  public final AppCompatTextView textRpm;

  @NonNull
  public final AppCompatTextView textSpeed;

  @NonNull
  public final AppCompatTextView txtTime;

  private FragmentVolkswagenDigitalDashboardPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBrandLogo, @NonNull SpeedometerView rpmView,
      @NonNull SpeedometerView speedView, @Nullable AppCompatTextView textCoolantTemp,
      @Nullable AppCompatTextView textOilTemp, @NonNull AppCompatTextView textRpm,
      @NonNull AppCompatTextView textSpeed, @NonNull AppCompatTextView txtTime) {
    this.rootView = rootView;
    this.ivBrandLogo = ivBrandLogo;
    this.rpmView = rpmView;
    this.speedView = speedView;
    this.textCoolantTemp = textCoolantTemp;
    this.textOilTemp = textOilTemp;
    this.textRpm = textRpm;
    this.textSpeed = textSpeed;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolkswagenDigitalDashboardPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolkswagenDigitalDashboardPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout params
    // from parent. The call still returns the new root itself, which bind needs, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_volkswagen_digital_dashboard_page, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolkswagenDigitalDashboardPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_brand_logo;
      AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.rpm_view;
      SpeedometerView rpmView = ViewBindings.findChildViewById(rootView, id);
      if (rpmView == null) {
        break missingId;
      }

      id = R.id.speed_view;
      SpeedometerView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      // There is no break here: a missing coolant-temperature view is allowed and is stored as
      // null.
      AppCompatTextView textCoolantTemp = ViewBindings.findChildViewById(rootView,
          R.id.text_coolant_temp);

      AppCompatTextView textOilTemp = ViewBindings.findChildViewById(rootView, R.id.text_oil_temp);

      id = R.id.text_rpm;
      AppCompatTextView textRpm = ViewBindings.findChildViewById(rootView, id);
      if (textRpm == null) {
        break missingId;
      }

      id = R.id.text_speed;
      AppCompatTextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentVolkswagenDigitalDashboardPageBinding((ConstraintLayout) rootView,
          ivBrandLogo, rpmView, speedView, textCoolantTemp, textOilTemp, textRpm, textSpeed,
          txtTime);
    }
    // Gives the message a readable name such as "ru.cyleno.vagcockpit:id/rpm_view" instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
