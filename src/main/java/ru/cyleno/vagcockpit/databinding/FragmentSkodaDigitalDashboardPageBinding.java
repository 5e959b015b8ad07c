/*
 * Gives typed access to the views of the Skoda digital dashboard page layout, a smaller set than
 * the other dashboard bindings, with no coolant or fuel gauge fields. Either inflate overload
 * loads the layout and hands its root to bind, which resolves children by ID and stops at the
 * first required one missing. Here the rpm and speed center points are optional, unlike in the
 * Skoda and Volkswagen dashboard bindings. As a result six fields are required and four may be
 * null.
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

public final class FragmentSkodaDigitalDashboardPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBrandLogo;

    /**
     * Null when the layout has no rpm_center_point; unlike the other dashboard bindings, bind does
     * not require it.
     */
    @Nullable
    public final Space rpmCenterPoint;

    @NonNull
    public final SpeedometerView rpmView;

    /**
     * Null when the layout has no speed_center_point, looked up the same way as rpmCenterPoint.
     */
    @Nullable
    public final Space speedCenterPoint;

    @NonNull
    public final SpeedometerView speedView;

    /**
     * Null when the layout has no text_coolant_temp; textOilTemp follows the same rule.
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

    private FragmentSkodaDigitalDashboardPageBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentSkodaDigitalDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the caller must add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkodaDigitalDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so parent only supplies layout params; attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_skoda_digital_dashboard_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkodaDigitalDashboardPageBinding bind(@NonNull View rootView) {
        // Leaving the block reports the last required ID that was not found.
        int id;
        // A required lookup writes its ID to id before searching. For example, if iv_brand_logo
        // and rpm_view are found but speed_view is not, the break leaves id as R.id.speed_view for
        // the exception below.
        missingId: {
            id = R.id.iv_brand_logo;
            AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandLogo == null) {
                break missingId;
            }

            // Optional lookups use the ID inline, so a missing center point leaves id untouched
            // and binding continues.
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

            // Reached only when all six required views were found; the cast fails with
            // ClassCastException if the root is another view type.
            return new FragmentSkodaDigitalDashboardPageBinding((ConstraintLayout) rootView,
                    ivBrandLogo, rpmCenterPoint, rpmView, speedCenterPoint, speedView,
                    textCoolantTemp, textOilTemp, textRpm, textSpeed, txtTime);
        }
        // getResourceName resolves the ID kept from the failed lookup into a readable name,
        // throwing Resources.NotFoundException if it is undefined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
