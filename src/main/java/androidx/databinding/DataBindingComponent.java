package androidx.databinding;

/**
 * The component that binding adapters with instance methods would come from. The app's binding
 * adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
