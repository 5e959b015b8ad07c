/*
 * Binds the dialog layout that holds a configure button. inflate() builds the view tree, and
 * bind() looks up the one required child and wraps it together with the LinearLayout root.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;

public final class DialogNeedConfigureAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfigure;

  private DialogNeedConfigureAppBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfigure) {
    this.rootView = rootView;
    this.btnConfigure = btnConfigure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedConfigureAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedConfigureAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and passed to
    // bind(); when requested, the root is added to the parent only after inflation.
    View root = inflater.inflate(R.layout.dialog_need_configure_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNeedConfigureAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before the lookup, so after the break the exception can name the view that
    // was not found.
    missingId: {
      id = R.id.btn_configure;
      MaterialButton btnConfigure = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogNeedConfigureAppBinding((LinearLayout) rootView, btnConfigure);
    }
    // getResourceName yields the qualified name, so the message ends with the id/btn_configure
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
