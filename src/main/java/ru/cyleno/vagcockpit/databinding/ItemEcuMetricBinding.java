/*
 * Binds the check box and name text view of the item_ecu_metric layout as final fields on a
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which finds both
 * children by id before constructing the instance. bind can also wrap a root that has already been
 * inflated, for example when a recycled row view is bound again.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class ItemEcuMetricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMetricSelected;

  @NonNull
  public final TextView txtMetricName;

  private ItemEcuMetricBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMetricSelected, @NonNull TextView txtMetricName) {
    this.rootView = rootView;
    this.cbMetricSelected = cbMetricSelected;
    this.txtMetricName = txtMetricName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcuMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcuMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the parent only supplies layout parameters.
    // attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_ecu_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcuMetricBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check box is looked up first and the name second. If both are missing, the message names
    // cb_metric_selected, because the block is left before id moves on to txt_metric_name.
    missingId: {
      id = R.id.cb_metric_selected;
      CheckBox cbMetricSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbMetricSelected == null) {
        break missingId;
      }

      id = R.id.txt_metric_name;
      TextView txtMetricName = ViewBindings.findChildViewById(rootView, id);
      if (txtMetricName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // children were found.
      return new ItemEcuMetricBinding((ConstraintLayout) rootView, cbMetricSelected, txtMetricName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
