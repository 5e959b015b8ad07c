/*
 * Wraps the steering-wheel screen under a LinearLayout root. It holds two AppCompatImageView
 * images, two AppCompatTextView texts for angle and connection status, and two optional toolbars.
 * inflate builds the tree from R.layout.fragment_set_steering_wheel and passes it to bind. bind
 * requires the images and texts and reads the toolbars without checks. It either returns a
 * complete binding or throws, naming the first missing required id.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentSetSteeringWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSteeringWheel;

  @NonNull
  public final AppCompatImageView ivSteeringWheelBrand;

  /**
   * Null when the layout has no toolbar, so callers must check it, and verticalToolbar likewise,
   * before use.
   */
  @Nullable
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtAngle;

  @NonNull
  public final AppCompatTextView txtConnectionStatus;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentSetSteeringWheelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSteeringWheel,
      @NonNull AppCompatImageView ivSteeringWheelBrand, @Nullable Toolbar toolbar,
      @NonNull AppCompatTextView txtAngle, @NonNull AppCompatTextView txtConnectionStatus,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.ivSteeringWheel = ivSteeringWheel;
    this.ivSteeringWheelBrand = ivSteeringWheelBrand;
    this.toolbar = toolbar;
    this.txtAngle = txtAngle;
    this.txtConnectionStatus = txtConnectionStatus;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetSteeringWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetSteeringWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout parameters. The manual
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_set_steering_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetSteeringWheelBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. If both the brand image and the angle text are missing, id stops
    // at R.id.iv_steering_wheel_brand and only that view is reported.
    missingId: {
      AppCompatImageView ivSteeringWheel = ViewBindings.findChildViewById(rootView, id = R.id.iv_steering_wheel);
      if (ivSteeringWheel == null) {
        break missingId;
      }

      AppCompatImageView ivSteeringWheelBrand = ViewBindings.findChildViewById(rootView, id = R.id.iv_steering_wheel_brand);
      if (ivSteeringWheelBrand == null) {
        break missingId;
      }

      // There is no id assignment here, so id still names the brand image until txt_angle is
      // looked up. A missing toolbar never reaches the throw.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      AppCompatTextView txtAngle = ViewBindings.findChildViewById(rootView, id = R.id.txt_angle);
      if (txtAngle == null) {
        break missingId;
      }

      AppCompatTextView txtConnectionStatus = ViewBindings.findChildViewById(rootView, id = R.id.txt_connection_status);
      if (txtConnectionStatus == null) {
        break missingId;
      }

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // The LinearLayout cast throws ClassCastException if bind is given a root of another type.
      return new FragmentSetSteeringWheelBinding((LinearLayout) rootView, ivSteeringWheel,
          ivSteeringWheelBrand, toolbar, txtAngle, txtConnectionStatus, verticalToolbar);
    }
    // For example, "Missing required view with ID: ru.cyleno.vagcockpit:id/txt_angle" when only
    // the angle text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
