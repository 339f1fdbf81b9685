package androidx.databinding;

/**
 * The app's binding component, as data binding generates it: no binding adapter here needs an
 * instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
