/*
 * A data binding that holds a title, a description and a list, each found by id when it is
 * constructed. It binds no variables, so its overrides do nothing.
 */
package app.core.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** Binding of scenes_fragment_task: a scene's step list under its title and description. */
public class TaskBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final RecyclerView recyclerView;

    public TaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Unlike the console bindings, this passes the binding component on to the superclass.
        super(bindingComponent, root, 0);
        this.tvTitle = root.findViewById(R.id.task_list_title);
        this.tvDescription = root.findViewById(R.id.task_list_description);
        this.recyclerView = root.findViewById(R.id.task_list);
        // Clearing the root's plain tag and storing this binding under the data-binding id lets
        // DataBindingUtil.getBinding(root) find this binding from the view.
        root.setTag(null);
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
