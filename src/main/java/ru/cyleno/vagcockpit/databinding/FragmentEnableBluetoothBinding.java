/*
 * Gives typed access to the two required views of the Bluetooth enable layout. inflate builds the
 * layout and passes its root to bind, which finds the button and the label by ID and throws if
 * either is absent.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class FragmentEnableBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnableBt;

  @NonNull
  public final TextView txtLabel;

  private FragmentEnableBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnableBt, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnEnableBt = btnEnableBt;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching separately keeps the returned root the
    // inflated view rather than parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enable_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableBluetoothBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up so a missing one can be reported by name.
    int id;
    // The button is checked before the label, so when both are missing the exception names
    // btn_enable_bt.
    missingId: {
      id = R.id.btn_enable_bt;
      Button btnEnableBt = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableBt == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentEnableBluetoothBinding((ConstraintLayout) rootView, btnEnableBt, txtLabel);
    }
    // Only reached after a break. id holds the missing view's ID, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
