/*
 * Binds the ECU interrogation screen. A start button and a loading panel are required, while the
 * two toolbars are looked up without checks. inflate builds the tree from
 * R.layout.fragment_ecu_interrogation and passes it to bind. The root is stored as a plain View
 * without a cast, so the layout variants may use different root types, and callers must null-check
 * toolbar and verticalToolbar before use.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentEcuInterrogationBinding implements ViewBinding {
  /**
   * Typed as View because bind stores the root without casting it, so getRoot returns View too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final LinearLayout loading;

  /**
   * Null when the inflated variant does not contain it. The same holds for verticalToolbar.
   */
  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentEcuInterrogationBinding(@NonNull View rootView,
      @NonNull MaterialButton btnStart, @NonNull LinearLayout loading, @Nullable Toolbar toolbar,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.loading = loading;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcuInterrogationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcuInterrogationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the screen root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ecu_interrogation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcuInterrogationBinding bind(@NonNull View rootView) {
    // The toolbars are optional; only one of them exists depending on the layout variant
    int id;
    missingId: {
      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // A null result is stored unchanged. These lookups leave id untouched, and no break can
      // follow them.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView,
          R.id.vertical_toolbar);

      // No cast is made, so any root type is accepted, unlike the bindings that cast to a concrete
      // layout.
      return new FragmentEcuInterrogationBinding(rootView, btnStart, loading, toolbar,
          verticalToolbar);
    }
    // Reached only when btn_start or loading is missing; id still holds whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
