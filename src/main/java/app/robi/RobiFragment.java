/*
 * Shows the Robi screen. onCreateView inflates fragment_robi through data binding and binds it to
 * a RobiViewModel held in this fragment's own view model store, which the lazy reaches through
 * FragmentProvider and ViewModelStoreProvider. onActivityCreated then puts the unit and sex
 * spinners at index 1 and resets the weight_category spinner whenever the view model's
 * weightCategory becomes null. Views found by id are kept in viewCache until the view is
 * destroyed.
 */
package app.robi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.binding.fragment.RobiFragmentBinding;

import com.ralbeza.sinclaircalculator.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.HashMap;

public final class RobiFragment extends Fragment {
    /**
     * Maps view ids to views under getView(), created on first use. A miss is stored as null and
     * is looked up again on the next call.
     */
    public HashMap viewCache;
    public final Lazy viewModel;

    public RobiFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // createViewModelLazy builds nothing here; the view model is created or fetched on the
        // first getValue().
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RobiViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((MaterialSpinner) findCachedViewById(R.id.unit)).setSelection(1);
        ((MaterialSpinner) findCachedViewById(R.id.sex)).setSelection(1);
        ((RobiViewModel) viewModel.getValue()).weightCategory.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // Only null is handled, and updateWeightCategories posts null whenever the
                // selected label drops out of the new list, so the spinner returns to its first
                // entry.
                if (value == null)
                    ((MaterialSpinner) findCachedViewById(R.id.weight_category)).setSelection(0);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }

        final RobiFragmentBinding robiBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_robi, container, false);
        Intrinsics.checkNotNullExpressionValue(robiBinding, "DataBindingUtil.inflate(\u2026t_robi, container, false)");
        final View root = robiBinding.getRoot();
        robiBinding.setViewModel((RobiViewModel) viewModel.getValue());
        // Binding to the view's lifecycle stops LiveData updates to the layout once the view is
        // destroyed.
        robiBinding.setLifecycleOwner(getViewLifecycleOwner());
        return root;
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache drops views of the destroyed layout, so a recreated view is looked up
        // fresh.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null)
            cache.clear();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap();


        View view = (View) viewCache.get(id);
        if (view == null) {
            // Before onCreateView returns, or after the view is gone, getView() is null, so
            // nothing is cached and null is returned.
            view = getView();
            if (view == null)
                return null;

            view = view.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

}
