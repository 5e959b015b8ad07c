/*
 * Holds references to the views of the ECU list screen: the list itself, a not-found block with
 * its message and manual selection button, and the app bar and toolbar views. inflate builds the
 * layout and passes its root to bind, which resolves each child by id. bind throws if any of the
 * four required views is missing. The app bar, collapsing toolbar, toolbar and vertical toolbar
 * fields are never checked and may be null, so code that uses them has to test for null first.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentAvailableEcuListBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout subclass, so bind does no cast and accepts a root
   * of any type.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnManualSelectEcu;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout ecuListNotFoundContainer;

  @NonNull
  public final RecyclerView rvEcuList;

  @Nullable
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtEcuListNotFound;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  /**
   * Private, so every instance comes from bind after the required views have been checked.
   */
  private FragmentAvailableEcuListBinding(@NonNull View rootView, @Nullable AppBarLayout appbar,
      @NonNull MaterialButton btnManualSelectEcu,
      @Nullable CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout ecuListNotFoundContainer, @NonNull RecyclerView rvEcuList,
      @Nullable Toolbar toolbar, @NonNull AppCompatTextView txtEcuListNotFound,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnManualSelectEcu = btnManualSelectEcu;
    this.collapsingToolbar = collapsingToolbar;
    this.ecuListNotFoundContainer = ecuListNotFoundContainer;
    this.rvEcuList = rvEcuList;
    this.toolbar = toolbar;
    this.txtEcuListNotFound = txtEcuListNotFound;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableEcuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableEcuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attaching makes the inflater derive the root's
    // layout parameters from that parent without adding the root to it yet.
    View root = inflater.inflate(R.layout.fragment_available_ecu_list, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableEcuListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Optional lookups like this one have no null check, so a view that is absent goes into the
      // binding as null.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_manual_select_ecu;
      // Required lookups stop at the first one that fails, so the error names only that view even
      // when several are absent.
      MaterialButton btnManualSelectEcu = ViewBindings.findChildViewById(rootView, id);
      if (btnManualSelectEcu == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ecu_list_not_found_container;
      LinearLayout ecuListNotFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (ecuListNotFoundContainer == null) {
        break missingId;
      }

      id = R.id.rv_ecu_list;
      RecyclerView rvEcuList = ViewBindings.findChildViewById(rootView, id);
      if (rvEcuList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txt_ecu_list_not_found;
      AppCompatTextView txtEcuListNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtEcuListNotFound == null) {
        break missingId;
      }

      id = R.id.vertical_toolbar;
      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, id);

      // Reached only when all four required lookups returned views; the four optional ones may
      // still be null.
      return new FragmentAvailableEcuListBinding(rootView, appbar, btnManualSelectEcu,
          collapsingToolbar, ecuListNotFoundContainer, rvEcuList, toolbar, txtEcuListNotFound,
          verticalToolbar);
    }
    // Resolves the id of the failed lookup to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
