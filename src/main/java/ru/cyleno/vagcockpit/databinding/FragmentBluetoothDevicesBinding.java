/*
 * Binds the Bluetooth devices screen: a device list inside its container, a scan button, a block
 * with a button for granting permissions, and app bar and toolbar views. inflate creates the
 * layout, attaches it to the parent if asked, and passes the root to bind. bind fetches every
 * child by id in declaration order and fails on the first missing required view. Four views are
 * optional: the app bar, collapsing toolbar, toolbar and vertical toolbar. They are stored even
 * when null, so callers must check them before use.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentBluetoothDevicesBinding implements ViewBinding {
  /**
   * Declared as View, not a layout subtype, so bind needs no cast and the root can be of any view
   * type.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnGrantPermissions;

  @NonNull
  public final MaterialButton btnScanDevices;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout devicesListContainer;

  @NonNull
  public final LinearLayout permissionsDeniedContainer;

  @NonNull
  public final RecyclerView rvDevices;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  /**
   * Private, so an instance can only be made by bind after its five required checks have passed.
   */
  private FragmentBluetoothDevicesBinding(@NonNull View rootView, @Nullable AppBarLayout appbar,
      @NonNull MaterialButton btnGrantPermissions, @NonNull MaterialButton btnScanDevices,
      @Nullable CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout devicesListContainer,
      @NonNull LinearLayout permissionsDeniedContainer, @NonNull RecyclerView rvDevices,
      @Nullable Toolbar toolbar, @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnGrantPermissions = btnGrantPermissions;
    this.btnScanDevices = btnScanDevices;
    this.collapsingToolbar = collapsingToolbar;
    this.devicesListContainer = devicesListContainer;
    this.permissionsDeniedContainer = permissionsDeniedContainer;
    this.rvDevices = rvDevices;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the new root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_bluetooth_devices, parent, false);
    // If attachToParent is true the parent cannot be null, because addView would then throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // No null check follows: when the layout has no view with this id, appbar stays null and is
      // stored that way.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_grant_permissions;
      // Each required lookup breaks out of the block on null, leaving id set to the view that was
      // not found.
      MaterialButton btnGrantPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermissions == null) {
        break missingId;
      }

      id = R.id.btn_scan_devices;
      MaterialButton btnScanDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnScanDevices == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.devices_list_container;
      FrameLayout devicesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesListContainer == null) {
        break missingId;
      }

      id = R.id.permissions_denied_container;
      LinearLayout permissionsDeniedContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsDeniedContainer == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Both toolbar lookups are optional, so either one, or both, can reach the constructor as
      // null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vertical_toolbar;
      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, id);

      // Reached only when btnGrantPermissions, btnScanDevices, devicesListContainer,
      // permissionsDeniedContainer and rvDevices were all found.
      return new FragmentBluetoothDevicesBinding(rootView, appbar, btnGrantPermissions, btnScanDevices, collapsingToolbar, devicesListContainer, permissionsDeniedContainer, rvDevices, toolbar, verticalToolbar);
    }
    // Converts the failed id into its full resource name so the exception message names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
