/*
 * Binds a SlotDescriptor to a status row. Its count chooses the title colour and which of the
 * progress bar, status icon and 'more' frame are visible. The title text comes from
 * StringBuilderDecode applied to the descriptor's key and a fixed byte array. setWifiInfo sets bit
 * 1 of dirtyFlags and invalidateAll sets the flags to 2, and executeBindings snapshots and clears
 * them under the lock before touching any view.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.module.wifi.PositiveClickListener;
import app.model.descriptor.SlotDescriptor;
import app.util.text.codec.StringBuilderDecode;
import ui.binding.adapter.widget.TextViewAdapter;

public class WifiStatusItemBinding extends WifiInfoStatusBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    public long dirtyFlags;

    public WifiStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so all five slots come from binding tags: root 0, title 1, 'more'
        // frame 2, status icon 3, progress bar 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private WifiStatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes title 1, status icon 3 and 'more' frame 2; the root and the progress
        // bar are kept in this class.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[3], (FrameLayout) bindings[2]);
        this.dirtyFlags = -1L;
        this.title.setTag(null);
        this.statusIcon.setTag(null);
        this.moreLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setWifiInfo(@Nullable SlotDescriptor wifiInfo) {
        this.wifiInfo = wifiInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies property observers of this binding under property id 8, then schedules the
        // rebind.
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, but 2 still passes the 3L mask, so the stored model is
            // rebound.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a model set during binding leaves a fresh
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SlotDescriptor wifiInfo = this.wifiInfo;
        String wifiInfoKey = null;
        int titleColor = 0;
        // Only bits 1 (model set) and 2 (invalidate) lead to view writes; after construction the
        // flags are 2, and 2 & 3 = 2.
        long changedFlags = dirtyFlags & 3L;
        int progressVisibility;
        int moreLayoutVisibility;
        int statusIconVisibility;
        if (changedFlags != 0L) {
            int count;
            // A null model counts as 0, which matches none of the special counts and leaves the
            // key null.
            if (wifiInfo != null) {
                count = wifiInfo.getCount();
                wifiInfoKey = wifiInfo.getKey();
            } else {
                count = 0;
            }
            // Count 1 hides the 'more' frame. Count 2 shows the progress bar and the OpenColorText
            // title colour. Count 3 shows the status icon. Any other value, including 0, leaves
            // the progress bar and icon gone, the 'more' frame visible and the hint colour.
            boolean weakTwoWifi = count == 2;
            boolean alreadyConnected = count == 1;
            boolean wifiInfoCountEQ3Boolean = count == 3;

            // The title becomes whatever appendDecoded returns for a builder made from the key
            // (possibly null), a fixed five-byte array and the argument 93.
            StringBuilder builder = StringBuilderDecode.builderOf(wifiInfoKey);
            wifiInfoKey = StringBuilderDecode.appendDecoded(new byte[]{99, 49, 49, 122, 10}, 93, builder);

            if (changedFlags != 0L) {
                if (weakTwoWifi) {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= alreadyConnected ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= wifiInfoCountEQ3Boolean ? 512L : 256L;
            }
            // For example, count 2 gives progress VISIBLE, colour OpenColorText, 'more' frame
            // VISIBLE because the count is not 1, and status icon GONE.
            progressVisibility = weakTwoWifi ? View.VISIBLE : View.GONE;
            titleColor = ViewDataBinding.getColorFromResource(this.title,
                    weakTwoWifi ? PositiveClickListener.OpenColorText : PositiveClickListener.OpenColorTextHint);
            moreLayoutVisibility = alreadyConnected ? View.GONE : View.VISIBLE;
            statusIconVisibility = wifiInfoCountEQ3Boolean ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, because the view writes below run under the same bit
            // test as the branch above.
            statusIconVisibility = 0;
            progressVisibility = 0;
            moreLayoutVisibility = 0;
        }
        // The bits ORed in above are all 4 or higher, so this test matches changedFlags.
        if ((dirtyFlags & 3L) != 0L) {
            // 文本显示隐藏
            TextViewAdapter.setText(this.title, wifiInfoKey);
            this.title.setTextColor(titleColor);
            this.statusIcon.setVisibility(statusIconVisibility);
            this.moreLayout.setVisibility(moreLayoutVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
