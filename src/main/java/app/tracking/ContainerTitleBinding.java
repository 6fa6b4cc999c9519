/*
 * Abstract binding for a layout with a frame container and an included title bar. A subclass finds
 * both views, and this constructor stores them and registers the title bar binding as contained in
 * this one.
 */
package app.tracking;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerTitleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TitleBarBinding titleBar;

    protected ContainerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }
}
