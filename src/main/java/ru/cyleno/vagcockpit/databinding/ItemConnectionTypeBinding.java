/*
 * Binds the radio button, icon and two text views of the item_connection_type layout into final
 * typed fields on a LinearLayout root. Both inflate overloads inflate the layout and delegate to
 * bind. bind searches the root's children by id and stops at the first missing one. Because
 * txt_title is looked up only beneath the given root, the same id used in other item layouts does
 * not interfere.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class ItemConnectionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbConnectionTypeSelected;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemConnectionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cbConnectionTypeSelected, @NonNull ImageView ivIcon,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cbConnectionTypeSelected = cbConnectionTypeSelected;
    this.ivIcon = ivIcon;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With a parent, the view gets that parent's
    // layout parameters, and it is added only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_connection_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in a fixed order, and id always holds the one being checked. For
    // example, if the radio button and icon exist but txt_subtitle does not, the thrown message
    // names id/txt_subtitle and txt_title is never searched.
    missingId: {
      id = R.id.cb_connection_type_selected;
      RadioButton cbConnectionTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbConnectionTypeSelected == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException at this point.
      return new ItemConnectionTypeBinding((LinearLayout) rootView, cbConnectionTypeSelected, ivIcon,
          txtSubtitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
