/*
 * Binds the fragment_seat_dashboard_page layout, with a ConstraintLayout root, a brand logo, two
 * SpeedometerView dials with their center spaces, and the rpm, speed and time texts. inflate
 * inflates the layout and passes the root to bind. bind checks the required views in declaration
 * order and throws a NullPointerException naming the first missing one. The coolant and oil
 * temperature texts and the center guideline are looked up without a check and may be null.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.SpeedometerView;

public final class FragmentSeatDashboardPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  @NonNull
  public final Space rpmCenterPoint;

  @NonNull
  public final SpeedometerView rpmView;

  @NonNull
  public final Space speedCenterPoint;

  @NonNull
  public final SpeedometerView speedView;

  /**
   * Null when the layout holds no text_coolant_temp view, so callers must check before setting
   * text.
   */
  @Nullable
  public final AppCompatTextView textCoolantTemp;

  @Nullable
  public final AppCompatTextView textOilTemp;

  @NonNull
  public final AppCompatTextView textRpm;

  @NonNull
  public final AppCompatTextView textSpeed;

  @NonNull
  public final AppCompatTextView txtTime;

  /**
   * Null when the layout has no vertical_center_guideline; only bind sets it.
   */
  @Nullable
  public final Guideline verticalCenterGuideline;

  private FragmentSeatDashboardPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBrandLogo, @NonNull Space rpmCenterPoint,
      @NonNull SpeedometerView rpmView, @NonNull Space speedCenterPoint,
      @NonNull SpeedometerView speedView, @Nullable AppCompatTextView textCoolantTemp,
      @Nullable AppCompatTextView textOilTemp, @NonNull AppCompatTextView textRpm,
      @NonNull AppCompatTextView textSpeed, @NonNull AppCompatTextView txtTime,
      @Nullable Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.ivBrandLogo = ivBrandLogo;
    this.rpmCenterPoint = rpmCenterPoint;
    this.rpmView = rpmView;
    this.speedCenterPoint = speedCenterPoint;
    this.speedView = speedView;
    this.textCoolantTemp = textCoolantTemp;
    this.textOilTemp = textOilTemp;
    this.textRpm = textRpm;
    this.textSpeed = textSpeed;
    this.txtTime = txtTime;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root was cast to ConstraintLayout in bind, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSeatDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root and not parent.
    View root = inflater.inflate(R.layout.fragment_seat_dashboard_page, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatDashboardPageBinding bind(@NonNull View rootView) {
    // Temperature texts and the center guideline are optional.
    int id;
    // Each required lookup first stores its id, so a break leaves id naming the missing view; if
    // rpm_view is absent, iv_brand_logo and rpm_center_point were found and id equals
    // R.id.rpm_view.
    missingId: {
      id = R.id.iv_brand_logo;
      AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.rpm_center_point;
      Space rpmCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (rpmCenterPoint == null) {
        break missingId;
      }

      id = R.id.rpm_view;
      SpeedometerView rpmView = ViewBindings.findChildViewById(rootView, id);
      if (rpmView == null) {
        break missingId;
      }

      id = R.id.speed_center_point;
      Space speedCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (speedCenterPoint == null) {
        break missingId;
      }

      id = R.id.speed_view;
      SpeedometerView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      // Optional lookups pass the id directly, so id still holds R.id.speed_view here until the
      // next required lookup overwrites it.
      AppCompatTextView textCoolantTemp = ViewBindings.findChildViewById(rootView, R.id.text_coolant_temp);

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

      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, R.id.vertical_center_guideline);

      // The cast runs only after all required views are found, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSeatDashboardPageBinding((ConstraintLayout) rootView, ivBrandLogo,
          rpmCenterPoint, rpmView, speedCenterPoint, speedView, textCoolantTemp, textOilTemp,
          textRpm, textSpeed, txtTime, verticalCenterGuideline);
    }
    // The resource name of the id left by the break is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
