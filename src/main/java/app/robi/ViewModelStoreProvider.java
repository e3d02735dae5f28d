package app.robi;

import b.p.a0;
import b.p.b0;

import e.j.b.e_2;
import e.j.b.f;

/**
 * Supplies the view model store of the owner returned by [fragmentProvider].
 */
public final class ViewModelStoreProvider extends f implements e.j.a.a_2<a0> {


    public final e.j.a.a_2 fragmentProvider;

    public ViewModelStoreProvider(e.j.a.a_2 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    public a0 invoke() {
        // Casts the provider's result to b0. A result of another type throws ClassCastException
        // here.
        a0 store = ((b0) fragmentProvider.invoke()).h();
        e_2.b(store, "ownerProducer().viewModelStore");
        return store;
    }
}
