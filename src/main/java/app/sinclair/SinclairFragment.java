/*
 * Shows the Sinclair page: onCreateView inflates fragment_sinclair through data binding and hands
 * the binding the view model held by the lazy field, so the layout's expressions all work against
 * that one instance.
 */
package app.sinclair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.fragment.SinclairFragmentBinding;
import app.robi.FragmentProvider;
import app.robi.ViewModelStoreProvider;

import com.ralbeza.sinclaircalculator.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class SinclairFragment extends Fragment {
    /**
     * A raw Lazy: nothing is created until onCreateView calls getValue, and later calls return the
     * same view model.
     */
    public final Lazy viewModel;

    public SinclairFragment() {
        // The view model comes from this fragment's own store, as on the Robi page.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SinclairViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        final SinclairFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sinclair, container, false);
        binding.setViewModel((SinclairViewModel) viewModel.getValue());
        // Uses the view's lifecycle, not the fragment's, since a fragment in a pager can outlive
        // its view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
