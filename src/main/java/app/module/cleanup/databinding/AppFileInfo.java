/*
 * Binding for a layout with no variables or bound views. The public constructor collects the
 * root's views into a one-slot array with mapBindings. The private one hands the root to
 * PlainBinding with zero observed fields.
 */
package app.module.cleanup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.PlainBinding;

/** The binding of cleanup_dialog_normal. */
public class AppFileInfo extends PlainBinding {

  public AppFileInfo(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private AppFileInfo(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Tagging the root under dataBinding lets DataBindingUtil.getBinding(root) find this object
    // later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
}
