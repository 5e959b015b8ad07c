/*
 * Binds the page layout for adding an ECU: an add button, the LinearLayouts fake_metric_1 and
 * fake_metric_2, a message text and an optional guideline inside a ConstraintLayout root.
 * inflate() builds the view tree, and bind() resolves the children in declaration order. It
 * returns a binding or throws a NullPointerException that names the first required view it could
 * not find.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vagcockpit.R;

public final class FragmentAddEcuPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final LinearLayout fakeMetric1;

  @NonNull
  public final LinearLayout fakeMetric2;

  /**
   * Nullable because bind() accepts a layout without this view; callers must check it before use.
   */
  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final TextView txtMessage;

  private FragmentAddEcuPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAdd,
      @NonNull LinearLayout fakeMetric1, @NonNull LinearLayout fakeMetric2,
      @Nullable Guideline guideline2, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.fakeMetric1 = fakeMetric1;
    this.fakeMetric2 = fakeMetric2;
    this.guideline2 = guideline2;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEcuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEcuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind(); attaching to the
    // parent, when asked, is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_add_ecu_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEcuPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Required lookups set id first, so the break leaves id at the view that failed; for example,
    // if fake_metric_2 is missing, btn_add and fake_metric_1 have already matched and the message
    // names fake_metric_2.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.fake_metric_1;
      LinearLayout fakeMetric1 = ViewBindings.findChildViewById(rootView, id);
      if (fakeMetric1 == null) {
        break missingId;
      }

      id = R.id.fake_metric_2;
      LinearLayout fakeMetric2 = ViewBindings.findChildViewById(rootView, id);
      if (fakeMetric2 == null) {
        break missingId;
      }

      // This lookup neither updates id nor breaks out, so a missing guideline2 leaves the field
      // null instead of failing; a later failure on txt_message still reports txt_message.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentAddEcuPageBinding((ConstraintLayout) rootView, btnAdd, fakeMetric1,
          fakeMetric2, guideline2, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
