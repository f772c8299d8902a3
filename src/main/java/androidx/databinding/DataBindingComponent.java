package androidx.databinding;

/**
 * The app declares no binding adapters, so the component the data binding build would generate
 * has no members.
 */
public interface DataBindingComponent {
}
