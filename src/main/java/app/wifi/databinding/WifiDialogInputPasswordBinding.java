/*
 * Data binding for the password dialog. Six view IDs map to slots 1 to 6 of the array that
 * mapBindings fills, and the constructor casts them to the title, the input, the visibility icon,
 * the hint and two button texts. The host dialog is its only variable; it is stored, but no view
 * reads it. The dirty flag is therefore the whole binding state: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wifi.R;
import app.wifi.dialog.WifiPasswordDialog;

public class WifiDialogInputPasswordBinding extends ViewDataBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.wifi_password_title, 1);
		sViewsWithIds.put(R.id.wifi_password_input, 2);
		sViewsWithIds.put(R.id.wifi_password_visibility, 3);
		sViewsWithIds.put(R.id.wifi_password_hint, 4);
		sViewsWithIds.put(R.id.wifi_password_cancel, 5);
		sViewsWithIds.put(R.id.wifi_password_submit, 6);
	}

	@NonNull
	public final TextView titleText;
	@NonNull
	public final EditText passwordInput;
	@NonNull
	public final ImageView visibilityIcon;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final TextView cancelButton;
	@NonNull
	public final TextView submitButton;

	@Nullable
	private WifiPasswordDialog mHost;

	// status bit map
	public long mDirtyFlags = -1L;

	public WifiDialogInputPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots, so that index 6, the highest in the ID table, fits.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
	}

	private WifiDialogInputPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.titleText = (TextView) bindings[1];
		this.passwordInput = (EditText) bindings[2];
		this.visibilityIcon = (ImageView) bindings[3];
		this.hintText = (TextView) bindings[4];
		// The cancel and submit buttons are held as TextViews.
		this.cancelButton = (TextView) bindings[5];
		this.submitButton = (TextView) bindings[6];
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	public void setHost(@Nullable WifiPasswordDialog host) {
		// Stored only; no rebind follows, so setting a host changes no view.
		this.mHost = host;
	}

	@Nullable
	public WifiPasswordDialog getHost() {
		return mHost;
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
			// The constructor calls this too, so a fresh binding stays pending until its first
			// executeBindings.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int _localFieldId, Object object, int fieldId) {
		return false;
	}
}
