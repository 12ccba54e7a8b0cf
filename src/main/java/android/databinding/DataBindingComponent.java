package android.databinding;

/**
 * What the data binding compiler generates into the app; the app has no instance binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
