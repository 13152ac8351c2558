package androidx.databinding;

/**
 * The component that binding classes take: it would hold the instance binding adapters of the
 * app's data-binding layouts. Those layouts use none, so it has no methods.
 */
public interface DataBindingComponent {
}
