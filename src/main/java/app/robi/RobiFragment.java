package app.robi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.fragment.RobiFragmentBinding;

import b.k.g;
import b.p.o;

import com.ralbeza.sinclaircalculator.R;

import e.j.b.e_2;
import e.j.b.i;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.HashMap;

public final class RobiFragment extends Fragment {
    public HashMap viewCache;
    public final e.b_2 viewModel;

    public RobiFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model comes from this fragment's own store, through FragmentProvider and
        // ViewModelStoreProvider.
        this.viewModel = a.a.a.a.a_2.u(this, i.a(RobiViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public void D(Bundle bundle) {
        // Presets both spinners to index 1. When the observed weightCategory value is null, the
        // weight spinner is reset to index 0.
        G = true;
        ((MaterialSpinner) findCachedViewById(R.id.unit)).setSelection(1);
        ((MaterialSpinner) findCachedViewById(R.id.sex)).setSelection(1);
        ((RobiViewModel) viewModel.getValue()).weightCategory.e(w(), new o() {
            @Override
            public void d(Object value) {
                // updateWeightCategories sets null when the rebuilt list lacks the selection. The
                // spinner is reset here to match.
                if ((Integer) value == null)
                    ((MaterialSpinner) findCachedViewById(R.id.weight_category)).setSelection(0);
            }
        });
    }

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            e_2.e("inflater");
            throw null;
        }

        final ViewDataBinding binding = g.b(inflater, R.layout.fragment_robi, container, false);
        e_2.b(binding, "DataBindingUtil.inflate(\u2026t_robi, container, false)");
        final RobiFragmentBinding robiBinding = (RobiFragmentBinding) binding;
        final View root = robiBinding.i;
        // Layout expressions read this same view model instance.
        robiBinding.setViewModel((RobiViewModel) viewModel.getValue());
        robiBinding.o(w());
        return root;
    }

    @Override
    public void N() {
        G = true;
        // Cached views are dropped so later lookups search the current view again.
        HashMap cache = this.viewCache;
        if (cache != null)
            cache.clear();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap();


        View view = (View) viewCache.get(id);
        if (view == null) {
            view = I;
            if (view == null)
                return null;

            view = view.findViewById(id);
            // A null lookup result is stored but reads back as null, so that id is searched again
            // next time.
            viewCache.put(id, view);
        }

        return view;
    }

}
