package androidx.databinding;

/**
 * Holder of instance binding adapters; this app has none, so it declares no members.
 */
public interface DataBindingComponent {
}
