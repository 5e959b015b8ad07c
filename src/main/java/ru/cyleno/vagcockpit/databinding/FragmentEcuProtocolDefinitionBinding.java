/*
 * Holds typed references to the views of the ECU protocol definition layout. inflate creates the
 * layout and hands its root to bind, which looks up each child by ID and wraps the four included
 * rows in their own IncludeEcuTypeProtocolBinding objects. It then builds a holder whose fields
 * are all final. Seven lookups are required and make bind throw when absent, while the two
 * toolbars are optional and may stay null.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentEcuProtocolDefinitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDefine;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * itemDashboard, itemEngine, itemFwd and itemTransmission are nested bindings over included
   * layouts, not raw views, so their children are reached through them.
   */
  @NonNull
  public final IncludeEcuTypeProtocolBinding itemDashboard;

  @NonNull
  public final IncludeEcuTypeProtocolBinding itemEngine;

  @NonNull
  public final IncludeEcuTypeProtocolBinding itemFwd;

  @NonNull
  public final IncludeEcuTypeProtocolBinding itemTransmission;

  @NonNull
  public final LinearLayout loading;

  /**
   * Nullable because bind looks it up without a check. It is null whenever the inflated layout has
   * no view with this ID, so callers must test it before use.
   */
  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentEcuProtocolDefinitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDefine, @NonNull MaterialButton btnSave,
      @NonNull IncludeEcuTypeProtocolBinding itemDashboard,
      @NonNull IncludeEcuTypeProtocolBinding itemEngine,
      @NonNull IncludeEcuTypeProtocolBinding itemFwd,
      @NonNull IncludeEcuTypeProtocolBinding itemTransmission, @NonNull LinearLayout loading,
      @Nullable Toolbar toolbar, @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.btnDefine = btnDefine;
    this.btnSave = btnSave;
    this.itemDashboard = itemDashboard;
    this.itemEngine = itemEngine;
    this.itemFwd = itemFwd;
    this.itemTransmission = itemTransmission;
    this.loading = loading;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcuProtocolDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcuProtocolDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when parent is given. parent only supplies layout params,
    // and the inflater then returns the new root itself rather than parent, which is what bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ecu_protocol_definition, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcuProtocolDefinitionBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up so a missing one can be reported by name.
    int id;
    // Each required lookup breaks out of this block at the first miss, skipping the constructor,
    // and id then still holds that view's ID. For example, if btn_define is found but btn_save is
    // not, the break happens with id equal to R.id.btn_save and the later lookups never run.
    missingId: {
      id = R.id.btn_define;
      MaterialButton btnDefine = ViewBindings.findChildViewById(rootView, id);
      if (btnDefine == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.item_dashboard;
      View itemDashboard = ViewBindings.findChildViewById(rootView, id);
      if (itemDashboard == null) {
        break missingId;
      }
      IncludeEcuTypeProtocolBinding binding_itemDashboard = IncludeEcuTypeProtocolBinding.bind(itemDashboard);

      id = R.id.item_engine;
      View itemEngine = ViewBindings.findChildViewById(rootView, id);
      if (itemEngine == null) {
        break missingId;
      }
      IncludeEcuTypeProtocolBinding binding_itemEngine = IncludeEcuTypeProtocolBinding.bind(itemEngine);

      id = R.id.item_fwd;
      View itemFwd = ViewBindings.findChildViewById(rootView, id);
      if (itemFwd == null) {
        break missingId;
      }
      IncludeEcuTypeProtocolBinding binding_itemFwd = IncludeEcuTypeProtocolBinding.bind(itemFwd);

      id = R.id.item_transmission;
      View itemTransmission = ViewBindings.findChildViewById(rootView, id);
      if (itemTransmission == null) {
        break missingId;
      }
      IncludeEcuTypeProtocolBinding binding_itemTransmission = IncludeEcuTypeProtocolBinding.bind(itemTransmission);

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Optional views are fetched with a literal ID and no null check, which leaves id untouched.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentEcuProtocolDefinitionBinding((ConstraintLayout) rootView, btnDefine,
          btnSave, binding_itemDashboard, binding_itemEngine, binding_itemFwd,
          binding_itemTransmission, loading, toolbar, verticalToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
