/*
 * Gives typed access to the views of the Volkswagen dashboard page layout, with the same fields
 * and lookup rules as the Skoda dashboard binding. Either inflate overload loads the layout and
 * passes its root to bind, which resolves each child by ID and stops at the first required view
 * missing. Otherwise bind builds the instance through the private constructor. Ten fields are
 * guaranteed non-null; textCoolantTemp and textOilTemp may be null when the layout omits them.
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

/**
 * Keeps references fixed at bind time; nothing here tracks later changes to the view tree.
 */
public final class FragmentVolkswagenDashboardPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SpeedometerView coolantView;

    @NonNull
    public final SpeedometerView fuelLevelView;

    @NonNull
    public final AppCompatImageView ivBrandLogo;

    /**
     * Required here, so bind throws if rpm_center_point is absent, unlike the digital dashboard
     * binding where it may be null.
     */
    @NonNull
    public final Space rpmCenterPoint;

    @NonNull
    public final SpeedometerView rpmView;

    @NonNull
    public final Space speedCenterPoint;

    @NonNull
    public final SpeedometerView speedView;

    /**
     * Optional: null when the inflated layout has no text_coolant_temp, so callers must
     * null-check; textOilTemp below behaves the same.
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

    private FragmentVolkswagenDashboardPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull SpeedometerView coolantView, @NonNull SpeedometerView fuelLevelView,
            @NonNull AppCompatImageView ivBrandLogo, @NonNull Space rpmCenterPoint,
            @NonNull SpeedometerView rpmView, @NonNull Space speedCenterPoint,
            @NonNull SpeedometerView speedView, @Nullable AppCompatTextView textCoolantTemp,
            @Nullable AppCompatTextView textOilTemp, @NonNull AppCompatTextView textRpm,
            @NonNull AppCompatTextView textSpeed, @NonNull AppCompatTextView txtTime) {
        this.rootView = rootView;
        this.coolantView = coolantView;
        this.fuelLevelView = fuelLevelView;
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
        // Returns the root passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static FragmentVolkswagenDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, leaving the caller to place the returned root in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVolkswagenDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout params, and the addView below
        // attaches when asked, throwing NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_volkswagen_dashboard_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVolkswagenDashboardPageBinding bind(@NonNull View rootView) {
        // Leaving the block reports the last required ID that was not found.
        int id;
        // id always holds the ID of the lookup just attempted, so a break reports the first
        // required view missing. Example: if the first six lookups succeed and speed_view is
        // absent, id is R.id.speed_view and the message names speed_view.
        missingId: {
            id = R.id.coolant_view;
            SpeedometerView coolantView = ViewBindings.findChildViewById(rootView, id);
            if (coolantView == null) {
                break missingId;
            }

            id = R.id.fuel_level_view;
            SpeedometerView fuelLevelView = ViewBindings.findChildViewById(rootView, id);
            if (fuelLevelView == null) {
                break missingId;
            }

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

            // The two temperature lookups pass the ID inline and skip the null check, so neither
            // aborts binding nor overwrites id.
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

            // Reached only with all ten required views found; casting rootView throws
            // ClassCastException when the root is not a ConstraintLayout.
            return new FragmentVolkswagenDashboardPageBinding((ConstraintLayout) rootView,
                    coolantView, fuelLevelView, ivBrandLogo, rpmCenterPoint, rpmView,
                    speedCenterPoint, speedView, textCoolantTemp, textOilTemp, textRpm, textSpeed,
                    txtTime);
        }
        // Only a break reaches here; getResourceName throws Resources.NotFoundException if id is
        // not defined in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails immediately with the view's resource name instead of leaving a null in a
        // field declared non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
