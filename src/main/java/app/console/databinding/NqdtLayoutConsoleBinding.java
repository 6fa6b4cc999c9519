/*
 * A data binding for the console window that holds its check box and list, found by id when it is
 * constructed. It binds no variables, so its binding overrides do nothing. The mapper's
 * two-argument constructor and inflate both end in the protected constructor.
 */
package app.console.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the console window (nqdt_layout_console). */
public class NqdtLayoutConsoleBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RecyclerView recyclerView;

    /** The binding of the layout as the module mapper makes it. */
    public NqdtLayoutConsoleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding component is dropped, so the superclass always receives null for it.
        this(root);
    }

    protected NqdtLayoutConsoleBinding(View root) {
        // Zero observed fields, which matches onFieldChange handling none.
        super(null, root, 0);
        this.checkBox = root.findViewById(R.id.checkBox);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @NonNull
    public static NqdtLayoutConsoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new NqdtLayoutConsoleBinding(inflater.inflate(R.layout.nqdt_layout_console, root, attachToRoot));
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
