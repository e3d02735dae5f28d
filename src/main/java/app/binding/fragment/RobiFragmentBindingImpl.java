/*
 * Connects the Robi screen's spinners and text fields to a RobiViewModel, and shows its result and
 * weight category list on the screen. Each listener object carries a numeric id, and
 * onItemSelected or onTextChanged switches on that id to write one view model field and call
 * calculate. In the other direction, onFieldChange sets bits in mDirtyFlags when the observed
 * result or weightCategories changes. executeBindings takes and clears those bits under the
 * object's lock, re-registers both observers, and updates the summary text and the category
 * spinner. setViewModel and invalidateAll also set bits and request a rebind, so every view update
 * happens in executeBindings.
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
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listener.IdItemSelectedListener;
import app.listener.IdTextListener;
import app.model.AgeGroup;
import app.model.Gender;
import app.model.UnitSystem;
import app.robi.RobiViewModel;

import com.ralbeza.sinclaircalculator.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.text.StringsKt;

public class RobiFragmentBindingImpl extends RobiFragmentBinding implements IdItemSelectedListener.ItemSelectedCallback, IdTextListener.TextChangeCallback {

    /**
     * Maps the resource ids of views that have no binding expression to their slots in the
     * bindings array: grid goes to 8 and robi_text to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid, 8);
        sViewsWithIds.put(R.id.robi_text, 9);
    }
    // dirty flags: 0x1 result, 0x2 weight category entries, 0x4 view model, 0x8 listeners,
    // 0x10 result is null, 0x20 result is not null
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;
    // listeners
    public final AdapterViewBindingAdapter.OnItemSelected mCallback2;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback6;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback5;
    public final TextViewBindingAdapter.AfterTextChanged mCallback1;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback4;
    public final TextViewBindingAdapter.AfterTextChanged mCallback3;

    public RobiFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets room for 10 bindings, which matches slots 0 to 9 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private RobiFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes viewModel.result and slot 1
        // viewModel.weightCategories, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (MaterialSpinner) bindings[4]
            , (MaterialEditText) bindings[3]
            , (GridLayout) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (MaterialSpinner) bindings[2]
            , (MaterialEditText) bindings[1]
            , (MaterialSpinner) bindings[5]
            , (MaterialSpinner) bindings[6]
            );
        // Clears the mapped views' tags. setRootTag then ties the root view to this binding.
        this.categorySpinner.setTag(null);
        this.unitSpinner.setTag(null);
        this.snatchEditText.setTag(null);
        this.ageSpinner.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.robiSummaryView.setTag(null);
        this.cleanAndJerkEditText.setTag(null);
        this.genderSpinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IdItemSelectedListener(this, 2);
        // Each callback id is the flag that onItemSelected or onTextChanged switches on: 1 snatch,
        // 2 gender, 3 clean and jerk, 4 age, 5 unit, 6 category.
        mCallback6 = new IdItemSelectedListener(this, 6);
        mCallback5 = new IdItemSelectedListener(this, 5);
        mCallback1 = new IdTextListener(this, 1);
        mCallback4 = new IdItemSelectedListener(this, 4);
        mCallback3 = new IdTextListener(this, 3);
        // Starts with only the listener bit set, so the first executeBindings attaches every
        // listener and also reads the result and the entries.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them. 0x8 alone is enough, because 0x8 & 0xd
                // and 0x8 & 0xe are both nonzero, so the result and the entries are still re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 1, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((RobiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RobiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both the 0xd and 0xe masks. A new view model therefore re-reads
            // result and weightCategories and moves both observer registrations to it, while the
            // listener bit stays clear.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResult((ObservableField<Double>) object, fieldId);
            case 1 :
                return onChangeViewModelWeightCategoriesEntries((MutableLiveData<List<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResult(ObservableField<Double> ViewModelResult, int fieldId) {
        // Only fieldId 0 sets the result bit. Any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeightCategoriesEntries(MutableLiveData<List<String>> ViewModelWeightCategoriesEntries, int fieldId) {
        // Same rule for the entries list: only fieldId 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String robiSummaryText = null;
        Double viewModelResultGet = null;
        RobiViewModel viewModel = mViewModel;
        ObservableField<Double> viewModelResult = null;
        LiveData<List<String>> viewModelWeightCategoriesEntries = null;
        List<String> viewModelWeightCategoriesEntriesGetValue = null;
        boolean viewModelResultGetNotNull = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers result, view model and listeners. Example: a lone entries change (0x2)
            // gives 0x2 & 0xd = 0, so the result is neither read nor shown.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.result
                    viewModelResult = viewModel.result;
                }
                // Registering slot 0 on each pass keeps onFieldChange watching whichever result
                // object the current view model holds, and it is called even when that is null.
                updateRegistration(0, viewModelResult);
                if (viewModelResult != null) {
                    // read viewModel.result.get()
                    viewModelResultGet = viewModelResult.get();
                }
                // The 0x20 or 0x10 bit marks which summary string to build. These bits live only
                // in the local copy and never reach mDirtyFlags.
                viewModelResultGetNotNull = (viewModelResultGet) != (null);
                if (viewModelResultGetNotNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 0xe covers entries, view model and listeners.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.weightCategories
                    viewModelWeightCategoriesEntries = viewModel.weightCategories;
                }
                // Slot 1 watches the LiveData, so a new list reaches onFieldChange and sets bit
                // 0x2.
                updateLiveDataRegistration(1, viewModelWeightCategoriesEntries);

                if (viewModelWeightCategoriesEntries != null) {
                    // read viewModel.weightCategories.getValue()
                    viewModelWeightCategoriesEntriesGetValue = viewModelWeightCategoriesEntries.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Formats the non-null Double with sinclair_format. A null result gets the
            // sinclair_null string instead.
            robiSummaryText = robiSummaryView.getResources().getString(R.string.sinclair_format, viewModelResultGet);
        }
        // When no bit in 0xd is set, the text stays null and the summary view is left untouched,
        // because setText below uses the same test.
        if ((dirtyFlags & 0xdL) != 0) {
            if (!viewModelResultGetNotNull) {
                robiSummaryText = robiSummaryView.getResources().getString(R.string.sinclair_null);
            }
        }
        else {
            robiSummaryText = null;
        }
        // Listeners are attached only on passes that carry 0x8, which come from invalidateAll.
        // setViewModel does not re-attach them, since each listener reads mViewModel at event
        // time.
        if ((dirtyFlags & 0x8L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.ageSpinner, this.mCallback4, null, null);
            TextViewBindingAdapter.setTextWatcher(this.cleanAndJerkEditText, null, null, this.mCallback3, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.genderSpinner, this.mCallback2, null, null);
            TextViewBindingAdapter.setTextWatcher(this.snatchEditText, null, null, this.mCallback1, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.unitSpinner, this.mCallback5, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.categorySpinner, this.mCallback6, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.robiSummaryView, robiSummaryText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // show the weight category entries in the category spinner
            // An adapter already of this type receives the new list; otherwise a new adapter is
            // created. A null list removes the adapter.
            AbsSpinnerBindingAdapter.setEntries(this.categorySpinner, viewModelWeightCategoriesEntriesGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onTextChanged(int flag, Editable editable) {
        // Only ids 1 and 3 come from text listeners. Any other id does nothing.
        switch(flag) {
            // Lift edits store the converted text and recalculate. Without a view
            // model or with null text the edit is dropped.
            case (3) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                RobiViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull && editable != null) {
                    // toIntOrNull turns empty or non-numeric text, such as "12.5", into null. That
                    // null is still stored and passed to calculate.
                    viewModel.cleanAndJerk = StringsKt.toIntOrNull(editable.toString());
                    viewModel.calculate();
                }
                break;
            }
            case (1) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                RobiViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull && editable != null) {
                    // Same handling as the clean and jerk field: "95" stores 95 and an empty field
                    // stores null.
                    viewModel.snatch = StringsKt.toIntOrNull(editable.toString());
                    viewModel.calculate();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemSelected(int flag, AdapterView parent, View view, int position, long id) {
        // Ids 2, 4, 5 and 6 come from the spinner listeners. Any other id does nothing.
        switch(flag) {
            case (2) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                RobiViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    Gender gender = null;
                    // Position 0 is men and 1 is women. Any other position stores null.
                    if(position == 0) {
                        gender = Gender.MEN;
                    } else if(position == 1) {
                        gender = Gender.WOMEN;
                    }
                    viewModel.sex = gender;
                    // A gender change refreshes weightCategories before calculate, so the category
                    // entries follow the new gender. Unit changes skip this step.
                    viewModel.updateWeightCategories();
                    viewModel.calculate();
                }
                break;
            }
            case (5) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                RobiViewModel viewModel = mViewModel;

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
            case (4) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                RobiViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    AgeGroup ageGroup = null;
                    // Position 0 is youth, 1 junior and 2 senior. Any other position stores null.
                    if(position == 0) {
                        ageGroup = AgeGroup.YOUTH;
                    } else if(position == 1) {
                        ageGroup = AgeGroup.JUNIOR;
                    } else if(position == 2) {
                        ageGroup = AgeGroup.SENIOR;
                    }
                    viewModel.ageCategory = ageGroup;
                    // An age change also refreshes the category list before recalculating.
                    viewModel.updateWeightCategories();
                    viewModel.calculate();
                }
                break;
            }
            case (6) : {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                RobiViewModel viewModel = mViewModel;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // Reads the LiveData value directly. A null list throws before any field
                    // changes.
                    List<String> entries = viewModel.weightCategories.getValue();
                    if (entries == null) {
                        throw new NullPointerException();
                    }
                    // An out-of-range position, such as -1, leaves the stored category unchanged
                    // but still recalculates.
                    if (position >= 0 && position < entries.size()) {
                        String category = entries.get(position);
                        // An empty entry throws before charAt(0) is reached. Entries without '+'
                        // must parse as plain integers, so "81" becomes 81.
                        if (category.length() == 0) {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }
                        // a category starting with '+' is stored as 1000
                        viewModel.weightCategory.setValue(category.charAt(0) == '+' ? 1000 : Integer.parseInt(category));
                        // Keeps both the numeric value and the label text, so the label stays
                        // available as it appears in the list.
                        viewModel.selectedWeightCategory = entries.get(position);
                    }
                    viewModel.calculate();
                }
                break;
            }
        }
    }
}
