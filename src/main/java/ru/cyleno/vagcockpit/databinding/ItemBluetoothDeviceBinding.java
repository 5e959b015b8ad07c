/*
 * Binds the check box and two text views of the item_bluetooth_device layout, exposing them as
 * typed final fields on a ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves the three children by id in a fixed order and fails on the first one that is missing.
 * The instance is built only after all lookups succeed, so a returned binding never holds a null
 * field.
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

public final class ItemBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDeviceSelected;

  @NonNull
  public final TextView txtDeviceAddress;

  @NonNull
  public final TextView txtDeviceName;

  private ItemBluetoothDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDeviceSelected, @NonNull TextView txtDeviceAddress,
      @NonNull TextView txtDeviceName) {
    this.rootView = rootView;
    this.cbDeviceSelected = cbDeviceSelected;
    this.txtDeviceAddress = txtDeviceAddress;
    this.txtDeviceName = txtDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view. The optional addView below does the attaching, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bluetooth_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order cb_device_selected, txt_device_address, txt_device_name.
    // Whichever is missing first stays in id when the block is left. For example, a layout lacking
    // only txt_device_address gives a message ending in id/txt_device_address.
    missingId: {
      id = R.id.cb_device_selected;
      CheckBox cbDeviceSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbDeviceSelected == null) {
        break missingId;
      }

      id = R.id.txt_device_address;
      TextView txtDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceAddress == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all three children were found.
      return new ItemBluetoothDeviceBinding((ConstraintLayout) rootView, cbDeviceSelected,
          txtDeviceAddress, txtDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
