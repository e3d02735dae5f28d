/*
 * Connects the Sinclair screen's age, total and body weight fields and its gender and unit
 * spinners to a SinclairViewModel, and shows the view model's result in sinclairLabel. Each
 * listener carries an id that onTextChanged or onItemSelected switches on to write one view model
 * field and call calculate. A change to the observed result sets a bit through onFieldChange.
 * executeBindings then takes and clears the bits under the lock, re-registers the observer and
 * rewrites the label. Only one field is observed, so any dirty bit in 0x7 re-reads the result.
 */
package app.binding.fragment;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;

import app.listener.IdItemSelectedListener;
import app.listener.IdTextListener;
import app.model.Gender;
import app.model.UnitSystem;
import app.sinclair.SinclairViewModel;

import com.ralbeza.sinclaircalculator.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import fr.ganfra.materialspinner.MaterialSpinner;

import kotlin.text.StringsKt;

public class SinclairFragmentBindingImpl extends SinclairFragmentBinding implements IdItemSelectedListener.ItemSelectedCallback, IdTextListener.TextChangeCallback {

    /**
     * Maps the resource ids of views without binding expressions to their slots: grid goes to 7
     * and sinclair_text to 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid, 7);
        sViewsWithIds.put(R.id.sinclair_text, 8);
    }
    // dirty flags: 0x1 result, 0x2 view model, 0x4 listeners, 0x8 result is null, 0x10 result is not null
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;
    // listeners
    public final AdapterViewBindingAdapter.OnItemSelected mCallback2;
    public final TextViewBindingAdapter.AfterTextChanged mCallback1;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback4;
    public final TextViewBindingAdapter.AfterTextChanged mCallback3;
    public final TextViewBindingAdapter.AfterTextChanged mCallback5;

    public SinclairFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, match the indexes read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SinclairFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes viewModel.result, which is the only case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (MaterialEditText) bindings[5]
            , (MaterialEditText) bindings[3]
            , (GridLayout) bindings[7]
            , (MaterialSpinner) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (MaterialEditText) bindings[1]
            , (MaterialSpinner) bindings[4]
            );
        this.weightEditText.setTag(null);
        this.totalEditText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.genderSpinner.setTag(null);
        this.sinclairLabel.setTag(null);
        this.ageEditText.setTag(null);
        this.unitSpinner.setTag(null);
        // Clears the mapped tags above, then ties the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new IdItemSelectedListener(this, 2);
        // Callback ids are the flags switched on below: 1 age, 2 gender, 3 total, 4 unit, 5
        // body weight.
        mCallback1 = new IdTextListener(this, 1);
        mCallback4 = new IdItemSelectedListener(this, 4);
        mCallback3 = new IdTextListener(this, 3);
        mCallback5 = new IdTextListener(this, 5);
        // Starts with only the listener bit set, so the first pass attaches the listeners and
        // fills the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits. 0x4 & 0x7 is nonzero, so the result is still re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((SinclairViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SinclairViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so the next pass reads the result from the new view
            // model without re-attaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResult((ObservableField<Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResult(ObservableField<Double> ViewModelResult, int fieldId) {
        // Only fieldId 0 sets the result bit. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a change made during this pass trigger its own
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sinclairLabelText = null;
        Double viewModelResultGet = null;
        SinclairViewModel viewModel = mViewModel;
        ObservableField<Double> viewModelResult = null;
        boolean viewModelResultGetNotNull = false;

        // 0x7 covers result, view model and listeners. Example: a result change sets 0x1, so the
        // label is rewritten while the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.result
                    viewModelResult = viewModel.result;
                }
                updateRegistration(0, viewModelResult);
                if (viewModelResult != null) {
                    // read viewModel.result.get()
                    viewModelResultGet = viewModelResult.get();
                }
                viewModelResultGetNotNull = (viewModelResultGet) != (null);
                // The local 0x10 or 0x8 bit records which label string to build. It never reaches
                // mDirtyFlags.
                if(viewModelResultGetNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            sinclairLabelText = sinclairLabel.getResources().getString(R.string.sinclair_format, viewModelResultGet);
        }
        // With no bit in 0x7 set, the label is left untouched, because setText below uses the same
        // test.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!viewModelResultGetNotNull) {
                sinclairLabelText = sinclairLabel.getResources().getString(R.string.sinclair_null);
            }
        }
        else {
            sinclairLabelText = null;
        }
        // Attached only on passes carrying 0x4 from invalidateAll. The listeners read mViewModel
        // when an event fires.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.weightEditText, null, null, this.mCallback5, null);
            TextViewBindingAdapter.setTextWatcher(this.totalEditText, null, null, this.mCallback3, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.genderSpinner, this.mCallback2, null, null);
            TextViewBindingAdapter.setTextWatcher(this.ageEditText, null, null, this.mCallback1, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.unitSpinner, this.mCallback4, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.sinclairLabel, sinclairLabelText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onTextChanged(int flag, Editable editable) {
        // Ids 1, 3 and 5 come from text listeners. Any other id does nothing.
        switch(flag) {
            case (5) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                SinclairViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull && editable != null) {
                    String text = editable.toString();
                    Double weight = null;
                    try {
                        weight = StringsKt.toDoubleOrNull(text);
                    } catch (NumberFormatException ignored) {
                        // not a number: the weight stays null
                    }
                    viewModel.weight = weight;
                    viewModel.calculate();
                }
                break;
            }
            case (3) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                SinclairViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull && editable != null) {
                    // An integer parse: "250" stores 250, while "250.5" or an empty field stores
                    // null.
                    viewModel.total = StringsKt.toIntOrNull(editable.toString());
                    viewModel.calculate();
                }
                break;
            }
            case (1) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                SinclairViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull && editable != null) {
                    // Age follows the same rule, so non-integer text stores null.
                    viewModel.age = StringsKt.toIntOrNull(editable.toString());
                    viewModel.calculate();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemSelected(int flag, AdapterView parent, View view, int position, long id) {
        // Ids 2 and 4 come from the spinner listeners. Any other id does nothing.
        switch(flag) {
            case (4) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                SinclairViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    UnitSystem unitSystem = null;
                    // Position 0 is metric and 1 is imperial. Any other position stores null.
                    if(position == 0) {
                        unitSystem = UnitSystem.METRIC;
                    } else if(position == 1) {
                        unitSystem = UnitSystem.IMPERIAL;
                    }
                    viewModel.unitSystem = unitSystem;
                    viewModel.calculate();
                }
                break;
            }
            case (2) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                SinclairViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    Gender gender = null;
                    // Position 0 is men and 1 is women. Any other position stores null before
                    // recalculating.
                    if(position == 0) {
                        gender = Gender.MEN;
                    } else if(position == 1) {
                        gender = Gender.WOMEN;
                    }
                    viewModel.gender = gender;
                    viewModel.calculate();
                }
                break;
            }
        }
    }
}
