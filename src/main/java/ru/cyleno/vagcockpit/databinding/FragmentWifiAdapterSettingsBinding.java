/*
 * Binds the WiFi adapter settings layout, whose only required children are the two edit fields for
 * IP and port. The app bar, save button, collapsing toolbar, toolbar and VerticalToolbar are
 * looked up without checks and left null when the inflated layout lacks them, so callers must test
 * each before use. inflate builds the layout and delegates to bind. bind throws
 * NullPointerException for the first of et_ip or et_port that is missing.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentWifiAdapterSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final AppBarLayout appbar;

  @Nullable
  public final MaterialButton btnSave;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatEditText etIp;

  @NonNull
  public final AppCompatEditText etPort;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentWifiAdapterSettingsBinding(@NonNull View rootView,
      @Nullable AppBarLayout appbar, @Nullable MaterialButton btnSave,
      @Nullable CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatEditText etIp,
      @NonNull AppCompatEditText etPort, @Nullable Toolbar toolbar,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSave = btnSave;
    this.collapsingToolbar = collapsingToolbar;
    this.etIp = etIp;
    this.etPort = etPort;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiAdapterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiAdapterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the root for bind.
    View root = inflater.inflate(R.layout.fragment_wifi_adapter_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since attachToParent true reaches addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiAdapterSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // The optional views come first, and none of these three lookups can stop bind, whatever
      // they return.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);

      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_Save);

      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView,
          R.id.collapsing_toolbar);

      // et_ip is checked before et_port, so when both are missing the message names et_ip.
      id = R.id.et_ip;
      AppCompatEditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.et_port;
      AppCompatEditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView,
          R.id.vertical_toolbar);

      // rootView is passed through uncast, unlike the bindings whose getRoot returns a specific
      // layout type.
      return new FragmentWifiAdapterSettingsBinding(rootView, appbar, btnSave, collapsingToolbar,
          etIp, etPort, toolbar, verticalToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
