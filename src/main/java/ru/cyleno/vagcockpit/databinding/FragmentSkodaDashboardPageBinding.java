/*
 * Gives typed access to the views of the Skoda dashboard page layout through final fields, so
 * callers avoid repeated ID lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind resolves every child by ID and fails on the first required view it cannot find,
 * before the private constructor runs. Once an instance exists, its ten required fields are
 * non-null, while the coolant and oil temperature text views may be null.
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
 * Holds only references captured at bind time; it does not watch the view tree, so views added or
 * removed later are not reflected here.
 */
public final class FragmentSkodaDashboardPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SpeedometerView coolantView;

    @NonNull
    public final SpeedometerView fuelLevelView;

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
     * Null when the inflated layout has no text_coolant_temp; bind looks it up without aborting,
     * so check before use.
     */
    @Nullable
    public final AppCompatTextView textCoolantTemp;

    /**
     * Same rule as textCoolantTemp: null when the layout lacks text_oil_temp.
     */
    @Nullable
    public final AppCompatTextView textOilTemp;

    @NonNull
    public final AppCompatTextView textRpm;

    @NonNull
    public final AppCompatTextView textSpeed;

    @NonNull
    public final AppCompatTextView txtTime;

    private FragmentSkodaDashboardPageBinding(@NonNull ConstraintLayout rootView,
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
        // Returns the same view bind received, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static FragmentSkodaDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, and the caller must
        // add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkodaDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater uses parent only for layout params and the
        // explicit addView below does the attaching. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_skoda_dashboard_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkodaDashboardPageBinding bind(@NonNull View rootView) {
        // Leaving the block reports the last required ID that was not found.
        int id;
        // Each required lookup first stores its ID in id, so a break leaves id naming the first
        // required view missing in lookup order. Example: if coolant_view is found but
        // fuel_level_view is absent, id equals R.id.fuel_level_view and the exception below names
        // that view.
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

            // Optional lookups pass the ID inline and never set id, so a missing optional view
            // neither stops binding nor changes the reported ID.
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

            // Reached only after all ten required lookups succeed; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentSkodaDashboardPageBinding((ConstraintLayout) rootView, coolantView,
                    fuelLevelView, ivBrandLogo, rpmCenterPoint, rpmView, speedCenterPoint,
                    speedView, textCoolantTemp, textOilTemp, textRpm, textSpeed, txtTime);
        }
        // Reached only through a break; getResourceName converts the int ID to its full resource
        // name and throws Resources.NotFoundException for an ID these resources do not define.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time reports a layout missing a required ID by name, rather than letting
        // it surface later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
