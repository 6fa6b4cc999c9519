/*
 * Base for generated bindings without variables, which only track whether a rebind is pending.
 */
package app.binding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A generated binding whose layout declares no variables: one dirty flag, nothing to bind. */
public abstract class PlainBinding extends ViewDataBinding {

  /**
   * Starts non-zero, so bindings count as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  protected PlainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written only under this object's lock, in every method.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears the flag again.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever asks for a rebind.
    return false;
  }
}
