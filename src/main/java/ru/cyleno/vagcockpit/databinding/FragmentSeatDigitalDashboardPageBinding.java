/*
 * Binds the fragment_seat_digital_dashboard_page layout, which has a ConstraintLayout root, a
 * brand logo, two SpeedometerView dials and rpm, speed and time texts. It differs from
 * FragmentSeatDashboardPageBinding in two ways. The rpm and speed center spaces may be null here,
 * and it has no guideline field. inflate passes the inflated root to bind, which throws a
 * NullPointerException naming the first required id it cannot find. The temperature texts are also
 * optional.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.SpeedometerView;

public final class FragmentSeatDigitalDashboardPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  /**
   * Null when the layout has no rpm_center_point, so anything positioned against it must handle
   * its absence.
   */
  @Nullable
  public final Space rpmCenterPoint;

  @NonNull
  public final SpeedometerView rpmView;

  /**
   * Null when speed_center_point is absent; bind never fails because of it.
   */
  @Nullable
  public final Space speedCenterPoint;

  @NonNull
  public final SpeedometerView speedView;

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

  private FragmentSeatDigitalDashboardPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBrandLogo, @Nullable Space rpmCenterPoint,
      @NonNull SpeedometerView rpmView, @Nullable Space speedCenterPoint,
      @NonNull SpeedometerView speedView, @Nullable AppCompatTextView textCoolantTemp,
      @Nullable AppCompatTextView textOilTemp, @NonNull AppCompatTextView textRpm,
      @NonNull AppCompatTextView textSpeed, @NonNull AppCompatTextView txtTime) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the root it was given.
    return rootView;
  }

  @NonNull
  public static FragmentSeatDigitalDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatDigitalDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always works on the layout's root.
    View root = inflater.inflate(R.layout.fragment_seat_digital_dashboard_page, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatDigitalDashboardPageBinding bind(@NonNull View rootView) {
    // Center points and temperature texts are optional.
    int id;
    // id is set only before required lookups, so after a break it names the missing required view;
    // if speed_view is absent, id equals R.id.speed_view.
    missingId: {
      id = R.id.iv_brand_logo;
      AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      // Found without a check, so a missing center space leaves id at R.id.iv_brand_logo and the
      // lookups continue.
      Space rpmCenterPoint = ViewBindings.findChildViewById(rootView, R.id.rpm_center_point);

      id = R.id.rpm_view;
      SpeedometerView rpmView = ViewBindings.findChildViewById(rootView, id);
      if (rpmView == null) {
        break missingId;
      }

      Space speedCenterPoint = ViewBindings.findChildViewById(rootView, R.id.speed_center_point);

      id = R.id.speed_view;
      SpeedometerView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      // Both temperature texts skip the check, so they are null when absent and never cause the
      // exception.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and runs only
      // once every required view is present.
      return new FragmentSeatDigitalDashboardPageBinding((ConstraintLayout) rootView, ivBrandLogo,
          rpmCenterPoint, rpmView, speedCenterPoint, speedView, textCoolantTemp, textOilTemp,
          textRpm, textSpeed, txtTime);
    }
    // Names the required id that caused the break, for example R.id.txt_time when only the time
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
