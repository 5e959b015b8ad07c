/*
 * Binds the three text views of the item_log_file layout, showing a title, a file size and a
 * last-modified date, as final fields on a LinearLayout root. Both inflate overloads inflate the
 * layout and pass it to bind. bind looks up each child in a fixed order and throws on the first
 * missing one. A binding returned from any entry point therefore holds all three views.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class ItemLogFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFileSize;

  @NonNull
  public final TextView txtLastModifyDate;

  @NonNull
  public final TextView txtTitle;

  private ItemLogFileBinding(@NonNull LinearLayout rootView, @NonNull TextView txtFileSize,
      @NonNull TextView txtLastModifyDate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtFileSize = txtFileSize;
    this.txtLastModifyDate = txtLastModifyDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only contributes layout parameters. The
    // addView below attaches on request and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_log_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is size, date, title. For example, if txt_file_size is present but
    // txt_last_modify_date is not, the break leaves id at txt_last_modify_date, the title is never
    // searched, and the message names id/txt_last_modify_date.
    missingId: {
      id = R.id.txt_file_size;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      id = R.id.txt_last_modify_date;
      TextView txtLastModifyDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastModifyDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all three children were found.
      return new ItemLogFileBinding((LinearLayout) rootView, txtFileSize, txtLastModifyDate,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
