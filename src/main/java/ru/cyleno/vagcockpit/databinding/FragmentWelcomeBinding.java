/*
 * Gives typed access to the welcome screen's two buttons and three text views. inflate builds the
 * layout and passes its root to bind, and bind can also be called on a hierarchy inflated
 * elsewhere. All five children are required, so bind either returns a binding whose fields are all
 * non-null or throws NullPointerException naming the first view it could not find.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfigure;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final TextView txtWelcomeDescription;

  @NonNull
  public final TextView txtWelcomeSubtitle;

  @NonNull
  public final TextView txtWelcomeTitle;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfigure, @NonNull MaterialButton btnSkip,
      @NonNull TextView txtWelcomeDescription, @NonNull TextView txtWelcomeSubtitle,
      @NonNull TextView txtWelcomeTitle) {
    this.rootView = rootView;
    this.btnConfigure = btnConfigure;
    this.btnSkip = btnSkip;
    this.txtWelcomeDescription = txtWelcomeDescription;
    this.txtWelcomeSubtitle = txtWelcomeSubtitle;
    this.txtWelcomeTitle = txtWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; to show the layout, a caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call because inflating with attach true would return
    // parent rather than the new root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both btn_configure and
      // txt_welcome_title are absent, the message names only btn_configure.
      id = R.id.btn_configure;
      MaterialButton btnConfigure = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigure == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.txt_welcome_description;
      TextView txtWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.txt_welcome_subtitle;
      TextView txtWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_welcome_title;
      TextView txtWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnConfigure, btnSkip,
          txtWelcomeDescription, txtWelcomeSubtitle, txtWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException whose message is "Missing required view with ID:
    // " followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
