package app.robi;

import androidx.fragment.app.Fragment;

import e.j.b.f;

public final class FragmentProvider extends f implements e.j.a.a_2<Fragment> {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the fragment given at construction on every call.
     */
    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
