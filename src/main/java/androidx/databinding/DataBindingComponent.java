package androidx.databinding;

/**
 * The component interface the data-binding runtime and the bindings name; this app's binding
 * adapters are all static, so it declares nothing.
 */
public interface DataBindingComponent {
}
