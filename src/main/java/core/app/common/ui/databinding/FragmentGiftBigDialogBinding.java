/*
 * Binding of libcommon_fragment_gift_big_dialog, holding no child views. The public constructor is
 * the one DataBindingUtil calls; it maps the tree with no id table and chains to the private
 * constructor. There, superclass construction comes first, then the tag, then invalidateAll.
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

/** The binding of libcommon_fragment_gift_big_dialog. */
public class FragmentGiftBigDialogBinding extends PlainBinding {

  public FragmentGiftBigDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentGiftBigDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The tag maps the root view back to this binding for DataBindingUtil.getBinding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static FragmentGiftBigDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_gift_big_dialog, root, attachToRoot);
  }
}
