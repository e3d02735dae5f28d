/*
 * Wraps a fragment in a no-argument Kotlin function that returns it, which RobiFragment hands to
 * ViewModelStoreProvider as the supplier of the store's owner.
 */
package app.robi;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
