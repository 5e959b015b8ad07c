/*
 * Binds the check box and title text view of the item_ecu_type layout as final fields on a
 * LinearLayout root. Both inflate overloads inflate the layout and delegate to bind. bind searches
 * only beneath the given root, so the txt_title id shared with other item layouts resolves to this
 * layout's own view.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class ItemEcuTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEcuTypeSelected;

  @NonNull
  public final TextView txtTitle;

  private ItemEcuTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEcuTypeSelected,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cbEcuTypeSelected = cbEcuTypeSelected;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcuTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout parameters only. Attaching is done by hand afterwards,
    // so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ecu_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcuTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check box is resolved before the title. When the first lookup fails, id still holds
    // cb_ecu_type_selected, and the exception names that view.
    missingId: {
      id = R.id.cb_ecu_type_selected;
      CheckBox cbEcuTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbEcuTypeSelected == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemEcuTypeBinding((LinearLayout) rootView, cbEcuTypeSelected, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
