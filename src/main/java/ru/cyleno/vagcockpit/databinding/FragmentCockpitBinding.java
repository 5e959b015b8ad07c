/*
 * Binds the main cockpit screen: a background image, a ViewPager2 with a DotsIndicator, a connect
 * button, a connection state text and an options button with its icon. inflate creates the layout
 * and hands the root to bind. bind looks up all seven children by id, checks each one for null,
 * and then stores them in final fields. Since every view is required, code that reads these fields
 * needs no null checks.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ru.cyleno.vagcockpit.R;

public final class FragmentCockpitBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind casts the root and getRoot can return that type directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivCockpitOptions;

  @NonNull
  public final FrameLayout optionsButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView txtConnectionState;

  /**
   * Private, so the only route to an instance is bind, which checks all seven views first.
   */
  private FragmentCockpitBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConnect, @NonNull DotsIndicator dotsIndicator,
      @NonNull AppCompatImageView ivBg, @NonNull ImageView ivCockpitOptions,
      @NonNull FrameLayout optionsButton, @NonNull ViewPager2 pager,
      @NonNull TextView txtConnectionState) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.dotsIndicator = dotsIndicator;
    this.ivBg = ivBg;
    this.ivCockpitOptions = ivCockpitOptions;
    this.optionsButton = optionsButton;
    this.pager = pager;
    this.txtConnectionState = txtConnectionState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCockpitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCockpitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; it is attached in the next
    // step when requested.
    View root = inflater.inflate(R.layout.fragment_cockpit, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCockpitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in declaration order, so if several are missing only the first, for
      // example btn_connect before pager, is reported.
      id = R.id.btn_connect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cockpit_options;
      ImageView ivCockpitOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivCockpitOptions == null) {
        break missingId;
      }

      id = R.id.options_button;
      FrameLayout optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.txt_connection_state;
      TextView txtConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectionState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCockpitBinding((FrameLayout) rootView, btnConnect, dotsIndicator, ivBg,
          ivCockpitOptions, optionsButton, pager, txtConnectionState);
    }
    // Turns the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
