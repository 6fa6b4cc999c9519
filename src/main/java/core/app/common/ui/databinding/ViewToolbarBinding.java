/*
 * Binding of libcommon_view_toolbar, exposing no child views. inflate asks DataBindingUtil for the
 * layout's binding, which is built by the public constructor. That constructor maps the tree with
 * no ids and chains to the private constructor, which tags the root and invalidates.
 */
package core.app.common.ui.databinding;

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

/** The binding of libcommon_view_toolbar. */
public class ViewToolbarBinding extends PlainBinding {

  public ViewToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ViewToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Tagging the root lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the view detached.
    return DataBindingUtil.inflate(inflater, R.layout.libcommon_view_toolbar, root, attachToRoot);
  }
}
