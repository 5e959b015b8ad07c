/*
 * Binds the four text views of the item_available_ecu layout so that callers reach them as typed
 * fields instead of looking them up again. Either inflate overload creates the layout and passes
 * its root to bind. bind finds each required child by id and builds the instance, and it can also
 * wrap a root that was inflated elsewhere. The fields are assigned once in the private constructor
 * and never change, so each instance belongs to exactly one view tree.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class ItemAvailableEcuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEcuDescription;

  @NonNull
  public final TextView txtEcuName;

  @NonNull
  public final TextView txtEcuPlatform;

  @NonNull
  public final TextView txtEcuProtocol;

  private ItemAvailableEcuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtEcuDescription, @NonNull TextView txtEcuName,
      @NonNull TextView txtEcuPlatform, @NonNull TextView txtEcuProtocol) {
    this.rootView = rootView;
    this.txtEcuDescription = txtEcuDescription;
    this.txtEcuName = txtEcuName;
    this.txtEcuPlatform = txtEcuPlatform;
    this.txtEcuProtocol = txtEcuProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableEcuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableEcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters. Attaching is done by hand below, which means passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_available_ecu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableEcuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before the null check. A break therefore leaves id holding
    // the first view that could not be found. For example, if txt_ecu_description is found but
    // txt_ecu_name is not, the message names id/txt_ecu_name and the later lookups never run.
    missingId: {
      id = R.id.txt_ecu_description;
      TextView txtEcuDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEcuDescription == null) {
        break missingId;
      }

      id = R.id.txt_ecu_name;
      TextView txtEcuName = ViewBindings.findChildViewById(rootView, id);
      if (txtEcuName == null) {
        break missingId;
      }

      id = R.id.txt_ecu_platform;
      TextView txtEcuPlatform = ViewBindings.findChildViewById(rootView, id);
      if (txtEcuPlatform == null) {
        break missingId;
      }

      id = R.id.txt_ecu_protocol;
      TextView txtEcuProtocol = ViewBindings.findChildViewById(rootView, id);
      if (txtEcuProtocol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemAvailableEcuBinding((LinearLayout) rootView, txtEcuDescription, txtEcuName,
          txtEcuPlatform, txtEcuProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
