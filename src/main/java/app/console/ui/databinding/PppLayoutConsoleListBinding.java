/*
 * A data binding for the console's list window that finds its list by id when it is constructed
 * and keeps a title value. No variable is bound to views, so the binding overrides do nothing and
 * setTitle only stores the string.
 */
package app.console.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the console's list window (ppp_layout_console_list). */
public class PppLayoutConsoleListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvItems;
    /**
     * Only setTitle and getTitle touch this field, and it starts null.
     */
    @Nullable
    protected String mTitle;

    /** The binding of the layout as the module mapper makes it. */
    public PppLayoutConsoleListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding component is ignored, so the superclass always receives null.
        this(root);
    }

    protected PppLayoutConsoleListBinding(View root) {
        super(null, root, 0);
        this.rvItems = root.findViewById(R.id.rv_items);
    }

    @NonNull
    public static PppLayoutConsoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, inflate returns root rather than the layout's view, so the id
        // lookup then searches root.
        return new PppLayoutConsoleListBinding(inflater.inflate(R.layout.ppp_layout_console_list, root, attachToRoot));
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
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
