/*
 * Binds the five keep-alive checkboxes of the metric_settings_keep_alive layout, which has a
 * LinearLayout root, into a single holder. The inflate overloads and bind form one path: inflation
 * produces a root, and bind resolves every checkbox under it by id. bind either returns a holder
 * with all five references set or throws an exception naming the first checkbox it could not find.
 * Lookups go in the order dashboard, engine, fwd, other, transmission, which decides which id is
 * reported when several are absent.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class MetricSettingsKeepAliveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox sendKeepAliveForDashboardCheckbox;

  @NonNull
  public final AppCompatCheckBox sendKeepAliveForEngineCheckbox;

  @NonNull
  public final AppCompatCheckBox sendKeepAliveForFwdCheckbox;

  @NonNull
  public final AppCompatCheckBox sendKeepAliveForOtherCheckbox;

  @NonNull
  public final AppCompatCheckBox sendKeepAliveForTransmissionCheckbox;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, both of which
   * verify all five checkboxes first.
   */
  private MetricSettingsKeepAliveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox sendKeepAliveForDashboardCheckbox,
      @NonNull AppCompatCheckBox sendKeepAliveForEngineCheckbox,
      @NonNull AppCompatCheckBox sendKeepAliveForFwdCheckbox,
      @NonNull AppCompatCheckBox sendKeepAliveForOtherCheckbox,
      @NonNull AppCompatCheckBox sendKeepAliveForTransmissionCheckbox) {
    this.rootView = rootView;
    this.sendKeepAliveForDashboardCheckbox = sendKeepAliveForDashboardCheckbox;
    this.sendKeepAliveForEngineCheckbox = sendKeepAliveForEngineCheckbox;
    this.sendKeepAliveForFwdCheckbox = sendKeepAliveForFwdCheckbox;
    this.sendKeepAliveForOtherCheckbox = sendKeepAliveForOtherCheckbox;
    this.sendKeepAliveForTransmissionCheckbox = sendKeepAliveForTransmissionCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricSettingsKeepAliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricSettingsKeepAliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the explicit addView below is the only attach;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.metric_settings_keep_alive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricSettingsKeepAliveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id into id, so a break at any point leaves id naming exactly
    // the checkbox that was absent; for example, a missing engine checkbox stops the search before
    // fwd, other and transmission are looked up.
    missingId: {
      id = R.id.send_keep_alive_for_dashboard_checkbox;
      AppCompatCheckBox sendKeepAliveForDashboardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendKeepAliveForDashboardCheckbox == null) {
        break missingId;
      }

      id = R.id.send_keep_alive_for_engine_checkbox;
      AppCompatCheckBox sendKeepAliveForEngineCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendKeepAliveForEngineCheckbox == null) {
        break missingId;
      }

      id = R.id.send_keep_alive_for_fwd_checkbox;
      AppCompatCheckBox sendKeepAliveForFwdCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendKeepAliveForFwdCheckbox == null) {
        break missingId;
      }

      id = R.id.send_keep_alive_for_other_checkbox;
      AppCompatCheckBox sendKeepAliveForOtherCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendKeepAliveForOtherCheckbox == null) {
        break missingId;
      }

      id = R.id.send_keep_alive_for_transmission_checkbox;
      AppCompatCheckBox sendKeepAliveForTransmissionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendKeepAliveForTransmissionCheckbox == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new MetricSettingsKeepAliveBinding((LinearLayout) rootView,
          sendKeepAliveForDashboardCheckbox, sendKeepAliveForEngineCheckbox,
          sendKeepAliveForFwdCheckbox, sendKeepAliveForOtherCheckbox,
          sendKeepAliveForTransmissionCheckbox);
    }
    // getResourceName turns the stored id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
