/*
 * Gives typed access to the views of the page sorting layout: a save button, a RecyclerView of
 * pages, and two toolbars, either of which may be missing. Either inflate overload loads the
 * layout and passes its root to bind. bind requires btn_save and rv_pages and throws naming the
 * first one absent.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;
import ru.cyleno.vagcockpit.views.VerticalToolbar;

public final class FragmentSortPagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final RecyclerView rvPages;

    /**
     * Null when the inflated layout has no toolbar view; bind never fails on it, so callers check
     * which toolbar, if any, is present.
     */
    @Nullable
    public final Toolbar toolbar;

    /**
     * Likewise null when vertical_toolbar is absent; both toolbars may be null at once.
     */
    @Nullable
    public final VerticalToolbar verticalToolbar;

    private FragmentSortPagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSave, @NonNull RecyclerView rvPages,
            @Nullable Toolbar toolbar, @Nullable VerticalToolbar verticalToolbar) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.rvPages = rvPages;
        this.toolbar = toolbar;
        this.verticalToolbar = verticalToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSortPagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSortPagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sort_pages, parent, false);
        // Inflation never attaches by itself; when attachToParent is true, parent must be non-null
        // for this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSortPagesBinding bind(@NonNull View rootView) {
        // Leaving the block reports the last required ID that was not found.
        int id;
        // Required IDs are stored in id before each lookup, so if btn_save exists but rv_pages
        // does not, the exception below names rv_pages.
        missingId: {
            id = R.id.btn_save;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.rv_pages;
            RecyclerView rvPages = ViewBindings.findChildViewById(rootView, id);
            if (rvPages == null) {
                break missingId;
            }

            // Toolbar lookups pass the ID inline and leave id alone, so their absence never aborts
            // binding.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

            VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, R.id.vertical_toolbar);

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentSortPagesBinding((ConstraintLayout) rootView, btnSave, rvPages,
                    toolbar, verticalToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
