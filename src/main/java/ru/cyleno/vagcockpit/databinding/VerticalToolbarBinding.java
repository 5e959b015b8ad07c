/*
 * Binds the vertical_toolbar layout to typed fields for its two image buttons and its title.
 * inflate builds the view tree and passes it to bind, which finds each child by id and wraps them
 * together with the root LinearLayout. The binding keeps only these final references, set once in
 * the private constructor. If any child is missing, bind throws instead of returning a partial
 * binding.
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

public final class VerticalToolbarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView btnBottom;

  public final AppCompatImageView btnTop;

  public final AppCompatTextView title;

  private VerticalToolbarBinding(LinearLayout rootView,
      AppCompatImageView btnBottom, AppCompatImageView btnTop,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnTop = btnTop;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VerticalToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerticalToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.vertical_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerticalToolbarBinding bind(View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // The lookups run in the order btn_bottom, btn_top, title. The first missing view ends the
    // block, so the exception names only that id even if later views are also missing.
    missingId: {
      id = R.id.btn_bottom;
      AppCompatImageView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_top;
      AppCompatImageView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VerticalToolbarBinding((LinearLayout) rootView, btnBottom, btnTop, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
