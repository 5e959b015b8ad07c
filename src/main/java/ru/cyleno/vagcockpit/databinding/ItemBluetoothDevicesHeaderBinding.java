/*
 * Wraps the item_bluetooth_devices_header layout, whose root is the only view exposed because bind
 * looks up no children. inflate creates the view, adds it to the parent only on request, and
 * passes it to bind, which wraps it after a null check.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyleno.vagcockpit.R;

public final class ItemBluetoothDevicesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBluetoothDevicesHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothDevicesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDevicesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only when requested, so true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.item_bluetooth_devices_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDevicesHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the one case rejected here, with the
    // bare message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException at this cast.
    return new ItemBluetoothDevicesHeaderBinding((LinearLayout) rootView);
  }
}
