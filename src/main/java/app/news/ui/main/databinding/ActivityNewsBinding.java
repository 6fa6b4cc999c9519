/*
 * Wraps the inflated article page. The constructor finds the plain views by id, builds child
 * bindings for the included top bar and error overlay on their own root views, and registers both
 * as contained in this one. Then it puts itself on the page root's tag. With no variables, all
 * binding hooks are empty.
 */
package app.news.ui.main.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The news article page: title bar, progress, the web view with its error overlay, and the banner ad below. */
public class ActivityNewsBinding extends ViewDataBinding {
    @NonNull
    public final View backView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View actionView;
    @NonNull
    public final NewsTopBarBinding topBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final NewsOverlayBinding overlayLayout;
    @NonNull
    public final FrameLayout adContainer;

    public ActivityNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        backView = root.findViewById(R.id.back_view);
        titleView = root.findViewById(R.id.title_view);
        actionView = root.findViewById(R.id.action_view);
        // The child binding shares this page's binding component and tags its own root, which is a
        // different view from the page root.
        topBar = new NewsTopBarBinding(bindingComponent, root.findViewById(R.id.top_bar));
        progressBar = root.findViewById(R.id.progress_bar);
        webView = root.findViewById(R.id.web_view);
        overlayLayout = new NewsOverlayBinding(bindingComponent, root.findViewById(R.id.overlay_layout));
        adContainer = root.findViewById(R.id.ad_container);
        // setContainedBinding marks each child binding as belonging to this binding, so the
        // library handles it as part of the page.
        setContainedBinding(topBar);
        setContainedBinding(overlayLayout);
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
