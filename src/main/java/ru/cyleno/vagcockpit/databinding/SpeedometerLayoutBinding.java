/*
 * Binds the three image views of the speedometer_layout layout, whose views are inflated straight
 * into a caller-supplied parent instead of under their own root. inflate therefore requires a
 * parent, attaches the layout to it and then binds the parent, so the holder's root is the parent
 * container. bind can also be called on any view that already contains the three images, and it
 * throws if one of them is absent.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class SpeedometerLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container bind was given rather than a fixed layout
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imagePrimaryArrow;

  @NonNull
  public final ImageView imageSecondaryArrow;

  /**
   * The root is stored without a cast, so any View type is accepted as long as the three images
   * are found under it.
   */
  private SpeedometerLayoutBinding(@NonNull View rootView, @NonNull ImageView imageBg,
      @NonNull ImageView imagePrimaryArrow, @NonNull ImageView imageSecondaryArrow) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.imagePrimaryArrow = imagePrimaryArrow;
    this.imageSecondaryArrow = imageSecondaryArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedometerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are placed directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent, not the
    // inflater's return value, is what gets bound and later returned by getRoot.
    inflater.inflate(R.layout.speedometer_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SpeedometerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go background first, then the primary arrow, then the secondary arrow; the first one
    // not found is the one named in the exception.
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_primary_arrow;
      ImageView imagePrimaryArrow = ViewBindings.findChildViewById(rootView, id);
      if (imagePrimaryArrow == null) {
        break missingId;
      }

      id = R.id.image_secondary_arrow;
      ImageView imageSecondaryArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondaryArrow == null) {
        break missingId;
      }

      return new SpeedometerLayoutBinding(rootView, imageBg, imagePrimaryArrow,
          imageSecondaryArrow);
    }
    // Resolves the id left in id to its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
