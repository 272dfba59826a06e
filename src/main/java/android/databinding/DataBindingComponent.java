/*
 * The component that generated bindings hand to their binding adapters; this app declares no
 * instance binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
