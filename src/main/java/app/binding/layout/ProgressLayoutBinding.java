/*
 * Concrete binding for the progress layout. The public constructor collects the root's views into
 * a six-slot array using the id table. The private constructor casts each slot to its widget and
 * hands them to ProgressBinding, then marks the binding dirty and requests a rebind. No variables
 * are bound, so executeBindings only clears the dirty flags.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lsyandroiddc.cqgctsalloy.uu.R;

public class ProgressLayoutBinding extends ProgressBinding {

	/**
	 * Gives each view id its slot in the bindings array; slot 0 holds the root ConstraintLayout,
	 * so the ids use slots 1 to 5.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.n_9, 1);
		sViewsWithIds.put(R.id.mz, 2);
		sViewsWithIds.put(R.id.s_c, 3);
		sViewsWithIds.put(R.id.p7u, 4);
		sViewsWithIds.put(R.id.iaf, 5);
	}
	// views
	@NonNull
	public final ConstraintLayout mboundView0;

	// status bit map
	public long mDirtyFlags = -1L;

	public ProgressLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six is the array size: the root plus the five ids in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, (androidx.databinding.ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
	}

	private ProgressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order follows sViewsWithIds, for example slot 1 becomes progressBar and slot 5
		// becomes authTitle.
		super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[1], (TextView) bindings[2]);

		this.mboundView0 = ((ConstraintLayout) bindings[0]);
		this.mboundView0.setTag(null);
		// Storing this binding as the root's tag lets data binding find the instance again from
		// the view.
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
			// Bit 0 set makes hasPendingBindings return true until executeBindings resets the
			// flags to zero.
			mDirtyFlags = 0x1L; // Invalidate all variables
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int _localFieldId, Object object, int fieldId) {
		return false;
	}

}
