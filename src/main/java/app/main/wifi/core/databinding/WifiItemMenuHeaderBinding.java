/*
 * Wraps a menu header layout that has no fields to bind. The two constructors follow the same
 * chain as the other wifi header bindings.
 */
package app.main.wifi.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.PlainBinding;

/** The binding of wifi_item_menu_header. */
public class WifiItemMenuHeaderBinding extends PlainBinding {

  public WifiItemMenuHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // This public constructor takes an optional DataBindingComponent, which is passed on both to
    // mapBindings and to super.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private WifiItemMenuHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
}
