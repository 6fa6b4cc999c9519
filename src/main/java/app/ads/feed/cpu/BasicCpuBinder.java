/*
 * Registers a shown feed view with the Baidu CPU data object each time a ViewGroupState arrives,
 * passing the view together with its ancestor and descendant view lists. A NativeStatusCallback
 * built from the view's context, the state's key and the stored PushMessage receives the SDK's
 * status reports for that registration.
 */
package app.ads.feed.cpu;

import android.content.Context;
import android.view.View;

import app.parcel.model.PushMessage;
import app.parcel.model.ViewGroupState;
import app.home.menu.config.Callback2;
import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

public final class BasicCpuBinder implements Callback2<ViewGroupState> {
    public final IBasicCPUData cpuData;
    public final PushMessage callback;

    public BasicCpuBinder(final IBasicCPUData cpuData, final PushMessage callback) {
        this.cpuData = cpuData;
        this.callback = callback;
    }

    @Override
    public final void accept(final ViewGroupState o) {
        final IBasicCPUData cpuData = this.cpuData;
        final PushMessage callback = this.callback;
        final ViewGroupState viewGroupState = (ViewGroupState) o;
        final View view = viewGroupState.view;
        final List<View> ancestors = viewGroupState.ancestors;
        final List<View> descendants = viewGroupState.descendants;
        final Context context = view.getContext();
        // The context is taken from the view itself, so a null view fails here with a
        // NullPointerException before anything is registered.
        cpuData.registerViewForInteraction(view, ancestors, descendants, new CpuFeedSource.NativeStatusCallback(context, viewGroupState.key, callback));
    }
}
