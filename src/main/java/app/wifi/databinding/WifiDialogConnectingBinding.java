/*
 * Data binding for the connecting dialog. Two view IDs map to slots in the array that mapBindings
 * fills, and the constructor casts those slots to the progress bar and the list. Its one variable,
 * the state holder, is stored but drives no view, so a rebind only clears the dirty flag.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.descriptor.FieldHolder;
import app.wifi.R;

public class WifiDialogConnectingBinding extends ViewDataBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		// The numbers are indexes into the array that mapBindings returns; the constructor reads
		// the same indexes 1 and 2, and the array is sized 3 to hold them.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.wifi_connecting_progress, 1);
		sViewsWithIds.put(R.id.wifi_connecting_list, 2);
	}

	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final RecyclerView recyclerView;

	@Nullable
	protected FieldHolder mStateHolder;

	// status bit map
	public long mDirtyFlags = -1L;

	public WifiDialogConnectingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
	}

	private WifiDialogConnectingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.progressBar = (ProgressBar) bindings[1];
		this.recyclerView = (RecyclerView) bindings[2];
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@NonNull
	public static WifiDialogConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_connecting, root, attachToRoot);
	}

	public void setStateHolder(@Nullable FieldHolder stateHolder) {
		// No rebind is requested, so nothing in the layout reacts to a new holder.
		this.mStateHolder = stateHolder;
	}

	@Nullable
	public FieldHolder getStateHolder() {
		return mStateHolder;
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
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int _localFieldId, Object object, int fieldId) {
		return false;
	}
}
