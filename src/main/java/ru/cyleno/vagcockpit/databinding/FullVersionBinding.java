/*
 * Binds the full-version layout, a LinearLayout root holding a button and a description text.
 * inflate builds the layout and passes the root to bind. bind requires btn_full_version and
 * txt_description and throws NullPointerException naming the first one it cannot find. The root
 * itself is exposed twice, through getRoot and through needPayContainer.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;

public final class FullVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFullVersion;

  /**
   * Refers to the same object as getRoot(), not to a separate child view.
   */
  @NonNull
  public final LinearLayout needPayContainer;

  @NonNull
  public final AppCompatTextView txtDescription;

  private FullVersionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnFullVersion, @NonNull LinearLayout needPayContainer,
      @NonNull AppCompatTextView txtDescription) {
    this.rootView = rootView;
    this.btnFullVersion = btnFullVersion;
    this.needPayContainer = needPayContainer;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_version, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.btn_full_version;
      MaterialButton btnFullVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnFullVersion == null) {
        break missingId;
      }

      // This is taken from rootView instead of a lookup because ViewBindings.findChildViewById
      // searches only descendants and would never match the root's own ID. The cast also fixes the
      // root type to LinearLayout and throws ClassCastException for any other type.
      LinearLayout needPayContainer = (LinearLayout) rootView;

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and needPayContainer slots.
      return new FullVersionBinding((LinearLayout) rootView, btnFullVersion, needPayContainer,
          txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
