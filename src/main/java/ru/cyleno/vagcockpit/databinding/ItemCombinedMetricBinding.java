/*
 * Binds one image view and three text views of the item_combined_metric layout, exposing them as
 * AppCompat-typed fields on a ConstraintLayout root. The inflate overloads create the layout and
 * delegate to bind. bind resolves every child by id before building the instance, so the binding
 * is either complete or not created at all. The fields are final and are set only in the private
 * constructor.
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

public final class ItemCombinedMetricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as AppCompatImageView, and the lookup result is assigned to this type, so
   * the view in the layout must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivMetricIcon;

  @NonNull
  public final AppCompatTextView txtSimpleMetricName;

  @NonNull
  public final AppCompatTextView txtSimpleMetricUnit;

  @NonNull
  public final AppCompatTextView txtSimpleMetricValue;

  private ItemCombinedMetricBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMetricIcon, @NonNull AppCompatTextView txtSimpleMetricName,
      @NonNull AppCompatTextView txtSimpleMetricUnit,
      @NonNull AppCompatTextView txtSimpleMetricValue) {
    this.rootView = rootView;
    this.ivMetricIcon = ivMetricIcon;
    this.txtSimpleMetricName = txtSimpleMetricName;
    this.txtSimpleMetricUnit = txtSimpleMetricUnit;
    this.txtSimpleMetricValue = txtSimpleMetricValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombinedMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombinedMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the parent for layout parameters only. Attaching happens
    // in the next step, and only when attachToParent is true, in which case parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_combined_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombinedMetricBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run icon, name, unit, value. Because id is overwritten before each null check, the
    // exception names the first view that was not found. For example, if txt_simple_metric_unit is
    // absent, the icon and name pass, the break leaves id at txt_simple_metric_unit, and the
    // message ends in id/txt_simple_metric_unit.
    missingId: {
      id = R.id.iv_metric_icon;
      AppCompatImageView ivMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricIcon == null) {
        break missingId;
      }

      id = R.id.txt_simple_metric_name;
      AppCompatTextView txtSimpleMetricName = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleMetricName == null) {
        break missingId;
      }

      id = R.id.txt_simple_metric_unit;
      AppCompatTextView txtSimpleMetricUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleMetricUnit == null) {
        break missingId;
      }

      id = R.id.txt_simple_metric_value;
      AppCompatTextView txtSimpleMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleMetricValue == null) {
        break missingId;
      }

      // Construction is reached only when all four lookups returned views. The cast then requires
      // the root itself to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemCombinedMetricBinding((ConstraintLayout) rootView, ivMetricIcon,
          txtSimpleMetricName, txtSimpleMetricUnit, txtSimpleMetricValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
