package android.databinding;

/**
 * Stand-in for the interface the data binding compiler generates for each app. It lists the
 * instance binding adapters; this app binds through static adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
