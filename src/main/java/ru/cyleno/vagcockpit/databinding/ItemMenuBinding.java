/*
 * Inflates or wraps the item_menu layout and exposes its two required child views as final fields,
 * with the FrameLayout root returned by getRoot. Both inflate overloads funnel into bind, so a
 * view missing from the layout surfaces as the same NullPointerException whichever entry point is
 * used.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalImageWithTextView;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalImageWithTextView cell;

  @NonNull
  public final FrameLayout cellWrapper;

  private ItemMenuBinding(@NonNull FrameLayout rootView, @NonNull VerticalImageWithTextView cell,
      @NonNull FrameLayout cellWrapper) {
    this.rootView = rootView;
    this.cell = cell;
    this.cellWrapper = cellWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without parent-derived layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind needs; attaching, if asked, happens separately through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cell;
      // cell is looked up before cellWrapper, so when both are missing the exception names cell.
      VerticalImageWithTextView cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.cell_wrapper;
      FrameLayout cellWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cellWrapper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemMenuBinding((FrameLayout) rootView, cell, cellWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "ru.cyleno.vagcockpit:id/cell".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
