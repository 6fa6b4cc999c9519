/*
 * Binds the root of the app-size item layout with no fields of its own. The public constructor
 * maps the tree; the private constructor tags the root and marks the binding dirty.
 */
package app.feature.cleanup.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.PlainBinding;

/** The binding of cleanup_item_app_manager_page_app_size. */
public class EsContentAdViewBinding extends PlainBinding {

  public EsContentAdViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the single bound view before the private constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private EsContentAdViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Registering on the root lets a later lookup from the row's view return this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
}
