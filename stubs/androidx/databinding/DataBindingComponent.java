// Stands in for the androidx data-binding runtime (androidx.databinding), written from its callers here.
package androidx.databinding;

/**
 * The component handed through inflation to every binding. The callers here only pass it on and
 * define no binding adapters on it, so it has no members.
 */
public interface DataBindingComponent {
}
