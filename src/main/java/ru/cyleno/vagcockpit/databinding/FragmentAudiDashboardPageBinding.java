/*
 * Binds the dashboard page layout: a ConstraintLayout root holding two SpeedometerView views
 * (rpm_view and speed_view), rpm and speed labels, a time label, a brand logo, and optional
 * temperature labels and center-point spaces. inflate() builds the view tree, then bind() resolves
 * every child in declaration order, six required and four optional. It returns the binding or
 * throws a NullPointerException naming the first required view it could not find.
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

public final class FragmentAudiDashboardPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  /**
   * The two center-point spaces and the two temperature labels may be absent from the inflated
   * layout; bind() stores null for them without failing, so callers must check before use.
   */
  @Nullable
  public final Space rpmCenterPoint;

  @NonNull
  public final SpeedometerView rpmView;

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

  private FragmentAudiDashboardPageBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static FragmentAudiDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout's own root, which bind()
    // requires; a given parent only shapes layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_audi_dashboard_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiDashboardPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup assigns id before searching, so after the break id names the view that
    // failed. Example: with iv_brand_logo and rpm_view present but speed_view missing, the
    // optional rpm_center_point and speed_center_point lookups leave id alone, id stays at
    // speed_view, and the message names speed_view even if text_rpm is also missing.
    missingId: {
      id = R.id.iv_brand_logo;
      AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      // Optional lookups pass the resource id directly and skip both the id update and the null
      // check, so a missing view here never changes which id the exception reports.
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

      // Like the spaces, both temperature labels may come back null; the required text_rpm lookup
      // that follows sets id again before its check.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAudiDashboardPageBinding((ConstraintLayout) rootView, ivBrandLogo,
          rpmCenterPoint, rpmView, speedCenterPoint, speedView, textCoolantTemp, textOilTemp,
          textRpm, textSpeed, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
