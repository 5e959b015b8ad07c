/*
 * Binds the radio button and title text view of the item_engine_type layout as final fields on a
 * LinearLayout root. The inflate overloads inflate the layout and hand it to bind. bind finds both
 * children by id and throws when one is missing. Because the search stays beneath the given root,
 * the txt_title id shared with other item layouts refers to this layout's own view.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class ItemEngineTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView txtTitle;

  private ItemEngineTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attachment under this method's control. The parent only supplies
    // layout parameters unless attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.item_engine_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngineTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The radio button is looked up before the title. If the radio button exists and txt_title
    // does not, id has moved to txt_title, so the message ends in id/txt_title.
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemEngineTypeBinding((LinearLayout) rootView, radioButton, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
