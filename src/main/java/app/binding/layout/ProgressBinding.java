/*
 * Abstract data-binding base for the progress layout: the concrete subclass maps the inflated
 * views and passes them up, and this class exposes the progress bar as a public field.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding
{
	@NonNull
	public final ProgressBar progressBar;

	public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView authTitle, ImageView ivOperationAvatar, TextView mailAddress,
			ProgressBar progressBar, TextView tvOrgSite) {
		// The subclass passes zero here, so no observable fields are tracked.
		super(_bindingComponent, _root, _localFieldCount);
		this.progressBar = progressBar;
	}
}
