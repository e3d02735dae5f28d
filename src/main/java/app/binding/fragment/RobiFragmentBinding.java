/*
 * Declares the view references and view model slot for the Robi screen binding, and leaves
 * setViewModel to the implementing subclass. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding and stores each view once as a final field. The
 * Impl subclass reads mViewModel when it rebinds and when user input arrives.
 */
package app.binding.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import app.robi.RobiViewModel;

import com.rengwuxian.materialedittext.MaterialEditText;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class RobiFragmentBinding extends ViewDataBinding {
  public final MaterialSpinner categorySpinner;

  public final MaterialSpinner unitSpinner;

  public final MaterialEditText snatchEditText;

  public final MaterialSpinner ageSpinner;

  public final TextView robiSummaryView;

  public final TextView robiTextView;

  public final GridLayout gridLayout;

  public final MaterialEditText cleanAndJerkEditText;

  public final MaterialSpinner genderSpinner;

  /**
   * Null until setViewModel runs. The subclass listeners ignore input while it stays null.
   */
  public RobiViewModel mViewModel;

  /**
   * The parameter order differs from the field order, so callers must match each view argument by
   * position, not by declaration order.
   */
  public RobiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialSpinner ageSpinner, MaterialEditText cleanAndJerkEditText, GridLayout gridLayout,
      TextView robiSummaryView, TextView robiTextView, MaterialSpinner genderSpinner,
      MaterialEditText snatchEditText, MaterialSpinner unitSpinner,
      MaterialSpinner categorySpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySpinner = categorySpinner;
    this.unitSpinner = unitSpinner;
    this.snatchEditText = snatchEditText;
    this.ageSpinner = ageSpinner;
    this.robiSummaryView = robiSummaryView;
    this.robiTextView = robiTextView;
    this.gridLayout = gridLayout;
    this.cleanAndJerkEditText = cleanAndJerkEditText;
    this.genderSpinner = genderSpinner;
  }

  public abstract void setViewModel(RobiViewModel viewModel);
}
