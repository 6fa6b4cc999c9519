// Stands in for the androidx data-binding runtime (androidx.databinding), written from its callers here.
package androidx.databinding;

import androidx.annotation.Nullable;

/**
 * A value holder that the callers here create empty, then set and read.
 */
public class ObservableField<T> {

    @Nullable
    private volatile T value;

    public ObservableField() {
    }

    @Nullable
    public T get() {
        return value;
    }

    public void set(@Nullable T value) {
        this.value = value;
    }
}
