/*
 * Binds native ad data into a container and view list passed as untyped arguments.
 */
package app.ad.nativeview;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.home.menu.config.BiCallback;

public final class NativeAdRenderer implements BiCallback {

    public final NativeData nativeData;
    @Override
    public void call(Object first,Object second) {
        // Wrong argument types throw ClassCastException here.
        ViewGroup container = (ViewGroup) first;
        List views = (List) second;
        // Both dimensions are -1, MATCH_PARENT, so the ad fills the container.
        nativeData.bindView(
                container,
                views,
                new FrameLayout.LayoutParams(-1, -1)
        );
    }

    public NativeAdRenderer(NativeData nativeData) {
        this.nativeData = nativeData;
    }
}
