/*
 * Wraps the style-selection screen: four FrameLayout brand tiles, the SwitchCompat
 * use_classic_switch, and two optional toolbars. inflate builds the tree from
 * R.layout.fragment_select_style and passes it to bind. bind checks each required child in field
 * order and reads the optional ones without checks. It constructs the binding only when every
 * required child was found.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentSelectStyleBinding implements ViewBinding {
  /**
   * Typed as View, so bind makes no cast on the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout audi;

  @NonNull
  public final FrameLayout seat;

  @NonNull
  public final FrameLayout skoda;

  /**
   * Null whenever the layout has no toolbar. Unlike the frames and the switch, its absence never
   * stops bind.
   */
  @Nullable
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat useClassicSwitch;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  @NonNull
  public final FrameLayout volkswagen;

  private FragmentSelectStyleBinding(@NonNull View rootView, @NonNull FrameLayout audi,
      @NonNull FrameLayout seat, @NonNull FrameLayout skoda, @Nullable Toolbar toolbar,
      @NonNull SwitchCompat useClassicSwitch, @Nullable VerticalToolbar verticalToolbar,
      @NonNull FrameLayout volkswagen) {
    this.rootView = rootView;
    this.audi = audi;
    this.seat = seat;
    this.skoda = skoda;
    this.toolbar = toolbar;
    this.useClassicSwitch = useClassicSwitch;
    this.verticalToolbar = verticalToolbar;
    this.volkswagen = volkswagen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, while parent still shapes the root's layout parameters.
    // The addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_select_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStyleBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block lands on the throw, so the first missing required view is the
    // one reported. If seat and volkswagen are both absent, only seat is named because its check
    // runs first.
    missingId: {
      FrameLayout audi = ViewBindings.findChildViewById(rootView, id = R.id.audi);
      if (audi == null) {
        break missingId;
      }

      FrameLayout seat = ViewBindings.findChildViewById(rootView, id = R.id.seat);
      if (seat == null) {
        break missingId;
      }

      FrameLayout skoda = ViewBindings.findChildViewById(rootView, id = R.id.skoda);
      if (skoda == null) {
        break missingId;
      }

      // This optional lookup leaves id untouched, so id still holds R.id.skoda until the switch
      // lookup replaces it.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      SwitchCompat useClassicSwitch = ViewBindings.findChildViewById(rootView, id = R.id.use_classic_switch);
      if (useClassicSwitch == null) {
        break missingId;
      }

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      FrameLayout volkswagen = ViewBindings.findChildViewById(rootView, id = R.id.volkswagen);
      if (volkswagen == null) {
        break missingId;
      }

      return new FragmentSelectStyleBinding(rootView, audi, seat, skoda, toolbar, useClassicSwitch,
          verticalToolbar, volkswagen);
    }
    // For example, if only the volkswagen frame is absent, the message ends in
    // "ru.cyleno.vagcockpit:id/volkswagen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
