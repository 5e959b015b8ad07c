/*
 * Binds the four text views of the item_debug_metric layout, which show a command, its response,
 * its type and an execution duration, as final fields on a LinearLayout root. The inflate
 * overloads create the layout and pass it to bind. bind resolves the children in a fixed order and
 * throws on the first missing one. A returned instance therefore always holds four non-null views
 * from the same tree.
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

public final class ItemDebugMetricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCommand;

  @NonNull
  public final TextView txtCommandResponse;

  @NonNull
  public final TextView txtCommandType;

  @NonNull
  public final TextView txtExecutionDuration;

  private ItemDebugMetricBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCommand,
      @NonNull TextView txtCommandResponse, @NonNull TextView txtCommandType,
      @NonNull TextView txtExecutionDuration) {
    this.rootView = rootView;
    this.txtCommand = txtCommand;
    this.txtCommandResponse = txtCommandResponse;
    this.txtCommandType = txtCommandType;
    this.txtExecutionDuration = txtExecutionDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so a parent given here only shapes the layout
    // parameters. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_debug_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugMetricBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then checks its lookup. For example, with txt_command and
    // txt_command_response present but txt_command_type missing, the break leaves id at
    // txt_command_type, and the exception message ends in id/txt_command_type.
    missingId: {
      id = R.id.txt_command;
      TextView txtCommand = ViewBindings.findChildViewById(rootView, id);
      if (txtCommand == null) {
        break missingId;
      }

      id = R.id.txt_command_response;
      TextView txtCommandResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtCommandResponse == null) {
        break missingId;
      }

      id = R.id.txt_command_type;
      TextView txtCommandType = ViewBindings.findChildViewById(rootView, id);
      if (txtCommandType == null) {
        break missingId;
      }

      id = R.id.txt_execution_duration;
      TextView txtExecutionDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtExecutionDuration == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root must also be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemDebugMetricBinding((LinearLayout) rootView, txtCommand, txtCommandResponse,
          txtCommandType, txtExecutionDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
