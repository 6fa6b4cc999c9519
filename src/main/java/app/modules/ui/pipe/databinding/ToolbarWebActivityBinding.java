/*
 * Binds the toolbar web page layout and exposes its two containers. A static table maps each
 * container's id to a slot, mapBindings fills a three-slot array from the view tree, and the
 * private constructor casts slots 1 and 2 into the fields before tagging the root.
 */
package app.modules.ui.pipe.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.PlainBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of pi__activity_toolbar_web. */
public class ToolbarWebActivityBinding extends PlainBinding {

  /**
   * For example, the view with id webContainer lands in bindings[2] and becomes the webContainer
   * field. Slot 0 is not read here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarContainer, 1);
    sViewsWithIds.put(R.id.webContainer, 2);
  }

  @NonNull
  public final FrameLayout toolbarContainer;
  @NonNull
  public final FrameLayout webContainer;

  public ToolbarWebActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ToolbarWebActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // A slot stays null when its id is absent from the layout, and a view of another type fails
    // the cast.
    this.toolbarContainer = (FrameLayout) bindings[1];
    this.webContainer = (FrameLayout) bindings[2];
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static ToolbarWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pi__activity_toolbar_web, root, attachToRoot);
  }
}
