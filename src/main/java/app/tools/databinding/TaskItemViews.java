/*
 * Wraps one step row: its title, state icon and progress bar are found by id in the root, and the
 * binding registers itself on the root. No variables are bound, so the data binding hooks do
 * nothing and report no pending work.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** Binding of scenes_item_task: one step, its name and its running/done mark. */
public class TaskItemViews extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final ProgressBar stateView;

    public TaskItemViews(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All three ids are looked up in the row's own root, so each row's binding holds only its
        // own views.
        this.title = root.findViewById(R.id.task_item_title);
        this.stateIcon = root.findViewById(R.id.task_item_state_icon);
        this.stateView = root.findViewById(R.id.task_item_state_view);
        // Any plain tag on the root is dropped first.
        root.setTag(null);
        // Stored under the data binding id, where DataBindingUtil.getBinding looks for a view's
        // binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
