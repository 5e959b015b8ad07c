/*
 * Wraps the engine-type selection screen's view tree in one object with a typed reference to each
 * child it needs. The two inflate methods build the tree from R.layout.fragment_select_engine_type
 * and hand the root to bind. bind looks up the three engine-type rows, binds each one to its own
 * ItemEngineTypeBinding, and reads the optional toolbars. It either returns a complete instance or
 * throws, so callers never see a partly filled binding.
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

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentSelectEngineTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three rows are required, so these fields are never null. Each holds a nested binding
   * rather than a raw view, so the row's own children can be reached through it.
   */
  @NonNull
  public final ItemEngineTypeBinding itemDiesel;

  @NonNull
  public final ItemEngineTypeBinding itemPetrolAtmo;

  @NonNull
  public final ItemEngineTypeBinding itemPetrolTurbo;

  /**
   * Looked up without a check, so this is null whenever the layout has no view with this id.
   * Callers must test it, and verticalToolbar too, before use.
   */
  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentSelectEngineTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ItemEngineTypeBinding itemDiesel, @NonNull ItemEngineTypeBinding itemPetrolAtmo,
      @NonNull ItemEngineTypeBinding itemPetrolTurbo, @Nullable Toolbar toolbar,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.itemDiesel = itemDiesel;
    this.itemPetrolAtmo = itemPetrolAtmo;
    this.itemPetrolTurbo = itemPetrolTurbo;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectEngineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectEngineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout parameters sized for it, while false defers
    // attaching. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_select_engine_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEngineTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any break in this labeled block skips the constructor and falls through to the throw, with
    // id holding the last required id looked up.
    missingId: {
      View itemDiesel;
      id = R.id.item_diesel;
      itemDiesel = ViewBindings.findChildViewById(rootView, id);
      if (itemDiesel == null) {
        break missingId;
      }
      ItemEngineTypeBinding binding_itemDiesel = ItemEngineTypeBinding.bind(itemDiesel);

      View itemPetrolAtmo;
      id = R.id.item_petrol_atmo;
      itemPetrolAtmo = ViewBindings.findChildViewById(rootView, id);
      if (itemPetrolAtmo == null) {
        break missingId;
      }
      ItemEngineTypeBinding binding_itemPetrolAtmo = ItemEngineTypeBinding.bind(itemPetrolAtmo);

      View itemPetrolTurbo;
      id = R.id.item_petrol_turbo;
      itemPetrolTurbo = ViewBindings.findChildViewById(rootView, id);
      if (itemPetrolTurbo == null) {
        break missingId;
      }
      ItemEngineTypeBinding binding_itemPetrolTurbo = ItemEngineTypeBinding.bind(itemPetrolTurbo);

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException rather
      // than the missing-view exception.
      return new FragmentSelectEngineTypeBinding((LinearLayout) rootView, binding_itemDiesel,
          binding_itemPetrolAtmo, binding_itemPetrolTurbo, toolbar, verticalToolbar);
    }
    // The message reads like "Missing required view with ID: ru.cyleno.vagcockpit:id/item_diesel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
