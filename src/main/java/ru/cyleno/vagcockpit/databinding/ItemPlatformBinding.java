/*
 * Binds the item_platform layout: a LinearLayout root with a RadioButton and a title TextView,
 * both required. Either inflate overload ends in bind, which resolves the radio button and then
 * the title and throws a NullPointerException naming the first missing id.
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

public final class ItemPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbPlatformSelected;

  @NonNull
  public final TextView txtTitle;

  private ItemPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cbPlatformSelected, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cbPlatformSelected = cbPlatformSelected;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the root itself; attaching happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_platform_selected;
      RadioButton cbPlatformSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbPlatformSelected == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast to
      // work.
      return new ItemPlatformBinding((LinearLayout) rootView, cbPlatformSelected, txtTitle);
    }
    // id holds whichever lookup failed; if both views are missing it is cb_platform_selected,
    // which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
