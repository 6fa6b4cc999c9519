/*
 * Binding for nf_fragment_game_push. It is built from a ready root through the public constructor,
 * or from the layout id through inflate, and tagged onto its root view.
 */
package app.chat.sync.databinding;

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

/** The binding of nf_fragment_game_push. */
public class ConfirmClickListener extends PlainBinding {

  public ConfirmClickListener(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ConfirmClickListener(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The data-binding tag id is the key that DataBindingUtil.getBinding looks up.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static ConfirmClickListener inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With no parent, or with attachToRoot false, the view returned by the inflate is the one
    // bound.
    return DataBindingUtil.inflate(inflater, R.layout.nf_fragment_game_push, root, attachToRoot);
  }
}
