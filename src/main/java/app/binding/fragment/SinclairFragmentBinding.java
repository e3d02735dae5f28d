/*
 * Declares the view references and view model slot for the Sinclair screen binding, and leaves
 * setViewModel to the subclass. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding and stores each view once as a final field. The Impl subclass
 * reads mViewModel when it rebinds and when user input arrives.
 */
package app.binding.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import app.sinclair.SinclairViewModel;

import com.rengwuxian.materialedittext.MaterialEditText;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class SinclairFragmentBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs. The subclass ignores input while it stays null.
   */
  public SinclairViewModel mViewModel;

  public final MaterialEditText weightEditText;

  public final MaterialEditText totalEditText;

  public final GridLayout gridLayout;

  public final MaterialSpinner genderSpinner;

  public final TextView sinclairLabel;

  public final TextView sinclairTextView;

  public final MaterialEditText ageEditText;

  public final MaterialSpinner unitSpinner;

  /**
   * The parameters follow the subclass's argument order, not the field order, so views are matched
   * by position.
   */
  public SinclairFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText weightEditText, MaterialEditText totalEditText, GridLayout gridLayout,
      MaterialSpinner genderSpinner, TextView sinclairLabel, TextView sinclairTextView,
      MaterialEditText ageEditText, MaterialSpinner unitSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weightEditText = weightEditText;
    this.totalEditText = totalEditText;
    this.gridLayout = gridLayout;
    this.genderSpinner = genderSpinner;
    this.sinclairLabel = sinclairLabel;
    this.sinclairTextView = sinclairTextView;
    this.ageEditText = ageEditText;
    this.unitSpinner = unitSpinner;
  }

  public abstract void setViewModel(SinclairViewModel viewModel);
}
