/*
 * Binds the vertical_icon_with_text layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds the image and text children by id and wraps them together with
 * the root LinearLayout. The binding keeps only these final references, set once in the private
 * constructor. If either child is missing, bind throws instead of returning a partial binding.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class VerticalIconWithTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView image;

  public final AppCompatTextView text;

  private VerticalIconWithTextBinding(LinearLayout rootView,
      AppCompatImageView image, AppCompatTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VerticalIconWithTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerticalIconWithTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when a parent is given, so the parent
    // only supplies layout params and the view is added below. With attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.vertical_icon_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerticalIconWithTextBinding bind(View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new VerticalIconWithTextBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
