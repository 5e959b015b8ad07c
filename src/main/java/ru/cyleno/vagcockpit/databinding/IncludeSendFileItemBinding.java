/*
 * Binds a small input row layout: a LinearLayout root with a title TextView and an
 * AppCompatEditText. inflate builds the layout and delegates to bind. bind requires both children
 * and throws NullPointerException naming et_input if that view is missing, otherwise
 * txt_input_title.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class IncludeSendFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final TextView txtInputTitle;

  private IncludeSendFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull TextView txtInputTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.txtInputTitle = txtInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSendFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSendFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the new root for bind, while a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.include_send_file_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSendFileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // The edit field is checked first, so when both views are absent the error names et_input.
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.txt_input_title;
      TextView txtInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new IncludeSendFileItemBinding((LinearLayout) rootView, etInput, txtInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
