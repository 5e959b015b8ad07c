/*
 * Binds the log files layout: inflate creates it and bind collects its views into a holder with
 * final fields. Only the RecyclerView is required. The app bar, collapsing toolbar and both
 * toolbars are looked up without checks and stay null when the layout lacks them. The root is kept
 * as a plain View, so bind accepts any root type without a cast.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentLogFilesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final AppBarLayout appbar;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The only view whose absence makes bind throw, so it is never null once construction succeeds.
   */
  @NonNull
  public final RecyclerView rvLogFiles;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final VerticalToolbar verticalToolbar;

  private FragmentLogFilesBinding(@NonNull View rootView, @Nullable AppBarLayout appbar,
      @Nullable CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView rvLogFiles,
      @Nullable Toolbar toolbar, @Nullable VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.rvLogFiles = rvLogFiles;
    this.toolbar = toolbar;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. parent, when
    // given, only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_log_files, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogFilesBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up so a missing one can be reported by name.
    int id;
    // The optional lookups use literal IDs and never assign id, so a missing RecyclerView is
    // reported under its own name.
    missingId: {
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);

      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);

      id = R.id.rv_log_files;
      RecyclerView rvLogFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvLogFiles == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

      // rootView is passed as is, since the field and getRoot use plain View.
      return new FragmentLogFilesBinding(rootView, appbar, collapsingToolbar, rvLogFiles, toolbar,
          verticalToolbar);
    }
    // id is assigned and checked in one place only, so here it always equals R.id.rv_log_files.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
