/*
 * Wraps the dashboard page layout and keeps direct references to its two speedometer views and its
 * text views for speed, rpm, coolant and oil temperature and time. Either inflate overload builds
 * the layout and hands its root to bind, and bind can also be called on a view that is already
 * inflated. bind looks up each child by id once, and the constructor stores the results in final
 * fields, so later access needs no more view lookups.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.SpeedometerView;

public final class FragmentAudiDigitalDashboardPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeedometerView rpmView;

  @NonNull
  public final SpeedometerView speedView;

  @NonNull
  public final AppCompatTextView textCoolantTemp;

  /**
   * This is the only view that bind does not check, so it can be null and callers must test it
   * before use.
   */
  @Nullable
  public final AppCompatTextView textOilTemp;

  @NonNull
  public final AppCompatTextView textRpm;

  @NonNull
  public final AppCompatTextView textSpeed;

  @NonNull
  public final AppCompatTextView txtTime;

  /**
   * Private, so instances come only from bind after the six required views have been found.
   */
  private FragmentAudiDigitalDashboardPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeedometerView rpmView, @NonNull SpeedometerView speedView,
      @NonNull AppCompatTextView textCoolantTemp, @Nullable AppCompatTextView textOilTemp,
      @NonNull AppCompatTextView textRpm, @NonNull AppCompatTextView textSpeed,
      @NonNull AppCompatTextView txtTime) {
    this.rootView = rootView;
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
  public static FragmentAudiDigitalDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiDigitalDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters for
    // the root from that parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_audi_digital_dashboard_page, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiDigitalDashboardPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.text_coolant_temp;
      AppCompatTextView textCoolantTemp = ViewBindings.findChildViewById(rootView, id);
      if (textCoolantTemp == null) {
        break missingId;
      }

      // There is no null check here, so a missing oil temperature view is stored as null instead
      // of stopping the bind.
      id = R.id.text_oil_temp;
      AppCompatTextView textOilTemp = ViewBindings.findChildViewById(rootView, id);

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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAudiDigitalDashboardPageBinding((ConstraintLayout) rootView, rpmView,
          speedView, textCoolantTemp, textOilTemp, textRpm, textSpeed, txtTime);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
