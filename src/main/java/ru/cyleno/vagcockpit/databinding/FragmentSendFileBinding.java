/*
 * Wraps the send-file screen: a ConstraintLayout holding a MaterialButton, four included rows each
 * bound through IncludeSendFileItemBinding, a LinearLayout named loading and a toolbar. Every
 * child is required here, the toolbar included, so no field is ever null after construction.
 * inflate builds the tree from R.layout.fragment_send_file and passes the root to bind. bind
 * checks the children one by one and throws on the first that is missing.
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

public final class FragmentSendFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * The four item fields are nested bindings, each built from the included view's root so the
   * row's inner children can be reached through it.
   */
  @NonNull
  public final IncludeSendFileItemBinding itemCar;

  @NonNull
  public final IncludeSendFileItemBinding itemCarDescription;

  @NonNull
  public final IncludeSendFileItemBinding itemContact;

  @NonNull
  public final IncludeSendFileItemBinding itemIssue;

  @NonNull
  public final LinearLayout loading;

  /**
   * bind checks the toolbar like every other child, so this field is never null.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentSendFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull IncludeSendFileItemBinding itemCar,
      @NonNull IncludeSendFileItemBinding itemCarDescription,
      @NonNull IncludeSendFileItemBinding itemContact,
      @NonNull IncludeSendFileItemBinding itemIssue, @NonNull LinearLayout loading,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.itemCar = itemCar;
    this.itemCarDescription = itemCarDescription;
    this.itemContact = itemContact;
    this.itemIssue = itemIssue;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_send_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id inside each call records which view is being looked up, so the throw after the
      // block can name it.
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id = R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      View itemCar = ViewBindings.findChildViewById(rootView, id = R.id.item_car);
      if (itemCar == null) {
        break missingId;
      }
      // The row is bound only after the null check, so IncludeSendFileItemBinding.bind always
      // receives a view that was found.
      IncludeSendFileItemBinding binding_itemCar = IncludeSendFileItemBinding.bind(itemCar);

      View itemCarDescription = ViewBindings.findChildViewById(rootView, id = R.id.item_car_description);
      if (itemCarDescription == null) {
        break missingId;
      }
      IncludeSendFileItemBinding binding_itemCarDescription = IncludeSendFileItemBinding.bind(itemCarDescription);

      View itemContact = ViewBindings.findChildViewById(rootView, id = R.id.item_contact);
      if (itemContact == null) {
        break missingId;
      }
      IncludeSendFileItemBinding binding_itemContact = IncludeSendFileItemBinding.bind(itemContact);

      View itemIssue = ViewBindings.findChildViewById(rootView, id = R.id.item_issue);
      if (itemIssue == null) {
        break missingId;
      }
      IncludeSendFileItemBinding binding_itemIssue = IncludeSendFileItemBinding.bind(itemIssue);

      LinearLayout loading = ViewBindings.findChildViewById(rootView, id = R.id.loading);
      if (loading == null) {
        break missingId;
      }

      // Example: if every earlier child is present but the toolbar is missing, id holds
      // R.id.toolbar and the message ends in ru.cyleno.vagcockpit:id/toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentSendFileBinding((ConstraintLayout) rootView, btnSend, binding_itemCar,
          binding_itemCarDescription, binding_itemContact, binding_itemIssue, loading, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
