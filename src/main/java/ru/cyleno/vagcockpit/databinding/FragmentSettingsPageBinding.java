/*
 * Wraps the settings page: a LinearLayout root holding the RecyclerView rv_settings and two
 * optional toolbars. inflate builds the tree from R.layout.fragment_settings_page and passes it to
 * bind. bind fails only when rv_settings is absent; otherwise it returns a binding whose toolbar
 * fields may be null.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentSettingsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSettings;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentSettingsPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSettings, @Nullable Toolbar toolbar,
      @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.rvSettings = rvSettings;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so the only message bind can throw ends in
      // ru.cyleno.vagcockpit:id/rv_settings.
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id = R.id.rv_settings);
      if (rvSettings == null) {
        break missingId;
      }

      // A missing toolbar leaves its field null instead of failing, so callers must test both
      // toolbar fields before use.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentSettingsPageBinding((LinearLayout) rootView, rvSettings, toolbar,
          verticalToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
