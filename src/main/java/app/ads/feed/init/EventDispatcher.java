/*
 * Turns ad loading results into lifecycle callbacks: each AdResult's status ordinal selects
 * onHide, onShow or onRefresh on the listener, with the stored activity as context and the
 * result's data cast to AdSlotInfo. Other statuses are ignored.
 */
package app.ads.feed.init;

import androidx.fragment.app.FragmentActivity;

import ad.loader.core.entity.AdResult;
import ad.slot.info.AdSlotInfo;
import app.parcel.model.LifecycleListener;
import app.home.menu.config.Callback2;

public final class EventDispatcher implements Callback2 {
    public final FragmentActivity activity;
    public final LifecycleListener listener;

    public EventDispatcher(final LifecycleListener listener, final FragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        final LifecycleListener listener = this.listener;
        final FragmentActivity activity = this.activity;
        // The AdSlotInfo cast runs only inside a listener branch, so with a null listener no
        // payload is cast and every status is dropped.
        final AdResult adResult = (AdResult) o;
        // status ordinals 3, 4 and 7 are forwarded to the listener
        switch (adResult.status.ordinal()) {
            case 3: {
                if (listener != null) {
                    listener.onHide(activity, (AdSlotInfo)adResult.data);
                }
                return;
            }
            // For example, a status with ordinal 4 and a present listener calls onShow and
            // returns.
            case 4: {
                if (listener != null) {
                    listener.onShow(activity, (AdSlotInfo)adResult.data);
                    return;
                }
                return;
            }
            // Case 7 has no return and continues into the empty default branch, which has the same
            // effect as returning.
            case 7: {
                if (listener != null) {
                    listener.onRefresh(activity, (AdSlotInfo)adResult.data);
                }
            }
            default: {
            }
        }
    }
}
