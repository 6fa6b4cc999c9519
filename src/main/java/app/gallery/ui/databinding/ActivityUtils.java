/*
 * Keeps the ViewPager and delete Button of the inflated layout. The public constructor has
 * mapBindings walk root into a three-slot array, placing each view whose id appears in
 * sViewsWithIds at its mapped slot. The private constructor casts slots 1 and 2 into the fields,
 * tags root so the binding can be found from the view, and calls invalidateAll.
 */
package app.gallery.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.PlainBinding;
import androidx.viewpager.widget.ViewPager;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of cleanupx_activity_recycled. */
public class ActivityUtils extends PlainBinding {

  /**
   * Maps each view id to its array slot. Slot 0 is not read here, so the two kept views sit at
   * slots 1 and 2.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.deleteButton, 2);
  }

  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final Button deleteButton;

  public ActivityUtils(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityUtils(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.viewPager = (ViewPager) bindings[1];
    this.deleteButton = (Button) bindings[2];
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static ActivityUtils inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.cleanupx_activity_recycled, root, attachToRoot);
  }
}
