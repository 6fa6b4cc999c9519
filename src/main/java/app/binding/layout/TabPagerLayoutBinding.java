/*
 * Concrete binding for the tab-and-pager layout. The public constructor maps the root's views into
 * a four-slot array by id, and the private constructor casts the slots and passes them to
 * TabPagerBinding. It then tags the root with this binding and marks everything dirty. With no
 * bound variables, executeBindings only clears the flags.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lsyandroiddc.cqgctsalloy.uu.R;

public class TabPagerLayoutBinding extends TabPagerBinding {

	/**
	 * Each id gets its array slot; slot 0 is reserved for the root ConstraintLayout.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.v7, 1);
		sViewsWithIds.put(R.id.uvc, 2);
		sViewsWithIds.put(R.id.vvg, 3);
	}
	// views
	@NonNull
	public final ConstraintLayout mboundView0;

	// status bit map
	public long mDirtyFlags = -1L;

	public TabPagerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: the root plus the three ids in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (androidx.databinding.ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
	}

	private TabPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 becomes the TabLayout, slot 2 the plain view and slot 1 the ViewPager.
		super(bindingComponent, root, 0, (TabLayout) bindings[3], (View) bindings[2], (ViewPager) bindings[1]);

		this.mboundView0 = ((ConstraintLayout) bindings[0]);
		this.mboundView0.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0x0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Check if there are any variables still invalid
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// A nonzero value keeps hasPendingBindings true until executeBindings sets it back to
			// zero.
			mDirtyFlags = 0x1L; // Invalidate all variables
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int _localFieldId, Object object, int fieldId) {
		return false;
	}

}
