/*
 * Binds the kits tab item layout and exposes only its root. Views are mapped into a one-slot
 * array, which is then handed to the private constructor.
 */
package app.modules.ui.kits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.PlainBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of kits_item_tab. */
public class AdCardsBinding extends PlainBinding {

  public AdCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  /**
   * Receives the mapped array and has no fields to fill, so it only sets the root's binding tag
   * and invalidates.
   */
  private AdCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Without this tag, DataBindingUtil.getBinding on the root finds no binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static AdCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kits_item_tab, root, attachToRoot);
  }
}
