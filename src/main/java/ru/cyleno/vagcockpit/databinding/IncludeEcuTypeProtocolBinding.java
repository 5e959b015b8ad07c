/*
 * Binds the ECU protocol selection layout: a LinearLayout root with a type label, three radio
 * buttons and a RadioGroup. inflate builds the layout and hands its root to bind. bind fetches
 * five required children and throws NullPointerException naming the first missing one. Because all
 * five are required, every public field of a returned binding is non-null.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class IncludeEcuTypeProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbNotSet;

  @NonNull
  public final RadioButton rbTp20;

  @NonNull
  public final RadioButton rbUds;

  @NonNull
  public final RadioGroup rgProtocols;

  @NonNull
  public final TextView txtEcuType;

  private IncludeEcuTypeProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbNotSet, @NonNull RadioButton rbTp20, @NonNull RadioButton rbUds,
      @NonNull RadioGroup rgProtocols, @NonNull TextView txtEcuType) {
    this.rootView = rootView;
    this.rbNotSet = rbNotSet;
    this.rbTp20 = rbTp20;
    this.rbUds = rbUds;
    this.rgProtocols = rgProtocols;
    this.txtEcuType = txtEcuType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEcuTypeProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy whose root got no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEcuTypeProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the new LinearLayout root that bind needs, while
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_ecu_type_protocol, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEcuTypeProtocolBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // The buttons are looked up before the group, so a layout lacking both rb_not_set and
      // rg_protocols reports rb_not_set.
      id = R.id.rb_not_set;
      RadioButton rbNotSet = ViewBindings.findChildViewById(rootView, id);
      if (rbNotSet == null) {
        break missingId;
      }

      id = R.id.rb_tp20;
      RadioButton rbTp20 = ViewBindings.findChildViewById(rootView, id);
      if (rbTp20 == null) {
        break missingId;
      }

      id = R.id.rb_uds;
      RadioButton rbUds = ViewBindings.findChildViewById(rootView, id);
      if (rbUds == null) {
        break missingId;
      }

      id = R.id.rg_protocols;
      // Each lookup searches the full subtree under each child of rootView, so these views may sit
      // at any depth below the root.
      RadioGroup rgProtocols = ViewBindings.findChildViewById(rootView, id);
      if (rgProtocols == null) {
        break missingId;
      }

      id = R.id.txt_ecu_type;
      TextView txtEcuType = ViewBindings.findChildViewById(rootView, id);
      if (txtEcuType == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new IncludeEcuTypeProtocolBinding((LinearLayout) rootView, rbNotSet, rbTp20, rbUds,
          rgProtocols, txtEcuType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
