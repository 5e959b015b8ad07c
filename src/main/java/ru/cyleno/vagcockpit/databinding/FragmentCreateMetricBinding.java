/*
 * Holds typed references to every view on the create-metric screen: the save button, the text
 * inputs, the two radio groups and their buttons, the min/max switches, the ECU selection row with
 * its labels, and the toolbar. inflate builds the tree from R.layout.fragment_create_metric and
 * always hands it to bind. bind can also be called on a tree that already exists. bind resolves
 * each id once and throws if any is absent, so every public field of a constructed instance is
 * non-null and screen code can use it without further lookups.
 */
package ru.cyleno.vagcockpit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cyleno.vagcockpit.R;

public final class FragmentCreateMetricBinding implements ViewBinding {
  /**
   * Root of the tree. It is typed as ConstraintLayout because bind casts the view it receives to
   * that type, and it is the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatEditText etGroup;

  @NonNull
  public final AppCompatEditText etImageUrl;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etUnits;

  /**
   * The four metric choice buttons. bind only confirms that each exists somewhere under the root,
   * not that it sits inside rgMetrics.
   */
  @NonNull
  public final RadioButton rbMetric0;

  @NonNull
  public final RadioButton rbMetric1;

  @NonNull
  public final RadioButton rbMetric2;

  @NonNull
  public final RadioButton rbMetric3;

  @NonNull
  public final RadioButton rbMetricTypeFloat;

  @NonNull
  public final RadioButton rbMetricTypeInteger;

  @NonNull
  public final RadioButton rbMetricTypeString;

  @NonNull
  public final RadioGroup rgMetricTypes;

  @NonNull
  public final RadioGroup rgMetrics;

  @NonNull
  public final SwitchCompat saveMaxValueSwitch;

  @NonNull
  public final SwitchCompat saveMinValueSwitch;

  @NonNull
  public final LinearLayout selectEcu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtGroupParams;

  @NonNull
  public final AppCompatTextView txtSelectEcu;

  @NonNull
  public final AppCompatTextView txtSelectedEcu;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * This constructor just stores the references.
   */
  private FragmentCreateMetricBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull AppCompatEditText etGroup,
      @NonNull AppCompatEditText etImageUrl, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etUnits, @NonNull RadioButton rbMetric0,
      @NonNull RadioButton rbMetric1, @NonNull RadioButton rbMetric2,
      @NonNull RadioButton rbMetric3, @NonNull RadioButton rbMetricTypeFloat,
      @NonNull RadioButton rbMetricTypeInteger, @NonNull RadioButton rbMetricTypeString,
      @NonNull RadioGroup rgMetricTypes, @NonNull RadioGroup rgMetrics,
      @NonNull SwitchCompat saveMaxValueSwitch, @NonNull SwitchCompat saveMinValueSwitch,
      @NonNull LinearLayout selectEcu, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView txtGroupParams, @NonNull AppCompatTextView txtSelectEcu,
      @NonNull AppCompatTextView txtSelectedEcu) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etGroup = etGroup;
    this.etImageUrl = etImageUrl;
    this.etName = etName;
    this.etUnits = etUnits;
    this.rbMetric0 = rbMetric0;
    this.rbMetric1 = rbMetric1;
    this.rbMetric2 = rbMetric2;
    this.rbMetric3 = rbMetric3;
    this.rbMetricTypeFloat = rbMetricTypeFloat;
    this.rbMetricTypeInteger = rbMetricTypeInteger;
    this.rbMetricTypeString = rbMetricTypeString;
    this.rgMetricTypes = rgMetricTypes;
    this.rgMetrics = rgMetrics;
    this.saveMaxValueSwitch = saveMaxValueSwitch;
    this.saveMinValueSwitch = saveMinValueSwitch;
    this.selectEcu = selectEcu;
    this.toolbar = toolbar;
    this.txtGroupParams = txtGroupParams;
    this.txtSelectEcu = txtSelectEcu;
    this.txtSelectedEcu = txtSelectedEcu;
  }

  /**
   * Returns the exact view passed to bind, which is the top of the tree that every field lives
   * under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The layout's root layout_ attributes are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentCreateMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so LayoutInflater returns the layout's own root rather than the
   * parent, while parent, if given, still shapes the layout params. Attaching is done by hand
   * afterwards, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentCreateMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required view throws here even though its
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required id among rootView's descendants in a fixed order and builds the binding
   * only if every lookup succeeds.
   */
  @NonNull
  public static FragmentCreateMetricBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up. When a lookup fails and the block is left, it
    // still names the view that was missing.
    int id;
    // Labeled block used as a single exit. Any break skips the return at the end of the block and
    // falls through to the error code after it.
    missingId: {
      // The first lookup. If btn_save and et_name were both absent, only btn_save would be
      // reported, because execution stops at the first break.
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_group;
      AppCompatEditText etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.et_image_url;
      AppCompatEditText etImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (etImageUrl == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_units;
      AppCompatEditText etUnits = ViewBindings.findChildViewById(rootView, id);
      if (etUnits == null) {
        break missingId;
      }

      id = R.id.rb_metric_0;
      RadioButton rbMetric0 = ViewBindings.findChildViewById(rootView, id);
      if (rbMetric0 == null) {
        break missingId;
      }

      id = R.id.rb_metric_1;
      RadioButton rbMetric1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMetric1 == null) {
        break missingId;
      }

      id = R.id.rb_metric_2;
      RadioButton rbMetric2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMetric2 == null) {
        break missingId;
      }

      id = R.id.rb_metric_3;
      RadioButton rbMetric3 = ViewBindings.findChildViewById(rootView, id);
      if (rbMetric3 == null) {
        break missingId;
      }

      id = R.id.rb_metric_type_float;
      RadioButton rbMetricTypeFloat = ViewBindings.findChildViewById(rootView, id);
      if (rbMetricTypeFloat == null) {
        break missingId;
      }

      id = R.id.rb_metric_type_integer;
      RadioButton rbMetricTypeInteger = ViewBindings.findChildViewById(rootView, id);
      if (rbMetricTypeInteger == null) {
        break missingId;
      }

      id = R.id.rb_metric_type_string;
      RadioButton rbMetricTypeString = ViewBindings.findChildViewById(rootView, id);
      if (rbMetricTypeString == null) {
        break missingId;
      }

      id = R.id.rg_metric_types;
      RadioGroup rgMetricTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgMetricTypes == null) {
        break missingId;
      }

      id = R.id.rg_metrics;
      RadioGroup rgMetrics = ViewBindings.findChildViewById(rootView, id);
      if (rgMetrics == null) {
        break missingId;
      }

      id = R.id.save_max_value_switch;
      SwitchCompat saveMaxValueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveMaxValueSwitch == null) {
        break missingId;
      }

      id = R.id.save_min_value_switch;
      SwitchCompat saveMinValueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveMinValueSwitch == null) {
        break missingId;
      }

      id = R.id.select_ecu;
      LinearLayout selectEcu = ViewBindings.findChildViewById(rootView, id);
      if (selectEcu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_group_params;
      AppCompatTextView txtGroupParams = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupParams == null) {
        break missingId;
      }

      id = R.id.txt_select_ecu;
      AppCompatTextView txtSelectEcu = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectEcu == null) {
        break missingId;
      }

      id = R.id.txt_selected_ecu;
      AppCompatTextView txtSelectedEcu = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedEcu == null) {
        break missingId;
      }

      // Reached only when all lookups found their view. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentCreateMetricBinding((ConstraintLayout) rootView, btnSave, etGroup,
          etImageUrl, etName, etUnits, rbMetric0, rbMetric1, rbMetric2, rbMetric3,
          rbMetricTypeFloat, rbMetricTypeInteger, rbMetricTypeString, rgMetricTypes, rgMetrics,
          saveMaxValueSwitch, saveMinValueSwitch, selectEcu, toolbar, txtGroupParams, txtSelectEcu,
          txtSelectedEcu);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // ending in :id/et_name for R.id.et_name, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
