/*
 * Binds a layout whose root is itself a RecyclerView, so there are no child lookups. bind checks
 * the view for null, casts it, and stores it as both the root and recyclerView. inflate builds the
 * tree from R.layout.fragment_dtc_details_page and then binds it.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cyleno.vagcockpit.R;

public final class FragmentDtcDetailsPageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView; both fields name the single view in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDtcDetailsPageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDtcDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDtcDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dtc_details_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDtcDetailsPageBinding bind(@NonNull View rootView) {
    // An explicit null check, because there is no id lookup here that could fail and report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentDtcDetailsPageBinding((RecyclerView) rootView, recyclerView);
  }
}
