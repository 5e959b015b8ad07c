/*
 * Binds the item_page_for_sorting layout, a LinearLayout root holding a drag handle image and two
 * text views. inflate delegates to bind, which resolves the three child views in order and throws
 * a NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class ItemPageForSortingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView txtMetrics;

  @NonNull
  public final TextView txtPageTitle;

  private ItemPageForSortingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrag,
      @NonNull TextView txtMetrics, @NonNull TextView txtPageTitle) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.txtMetrics = txtMetrics;
    this.txtPageTitle = txtPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageForSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageForSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; an explicit addView attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_for_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageForSortingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run iv_drag, then txt_metrics, then txt_page_title; that order decides which id
      // the exception reports.
      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.txt_metrics;
      TextView txtMetrics = ViewBindings.findChildViewById(rootView, id);
      if (txtMetrics == null) {
        break missingId;
      }

      id = R.id.txt_page_title;
      TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemPageForSortingBinding((LinearLayout) rootView, ivDrag, txtMetrics,
          txtPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id, such as "ru.cyleno.vagcockpit:id/txt_metrics".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
