/*
 * Binds the icon, headline, title and advertiser views of the ad__tmpl_mini_tile template, looked
 * up by id from a root the caller has already inflated. No variables are bound, so every binding
 * hook is empty.
 */
package ads.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ads.render.R;

/** The binding of the native ad template ad__tmpl_mini_tile. */
public class MiniTileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView advertiserView;

    /**
     * Each lookup searches the given root and its descendants; the root must hold the template's
     * ids or the field stays null.
     */
    public MiniTileBinding(View root) {
        super(null, root, 0);
        this.iconView = root.findViewById(R.id.iconView);
        this.headlineView = root.findViewById(R.id.headlineView);
        this.titleView = root.findViewById(R.id.titleView);
        this.advertiserView = root.findViewById(R.id.advertiserView);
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
