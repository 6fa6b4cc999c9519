// Stands in for an item of the Baidu content-feed SDK (com.baidu.mobads.sdk.api.IBasicCPUData): what the feed
// reads from an item and the hook that ties the item's views to the SDK.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getContentClickUrl();

    boolean isNeedDownloadApp();

    String getBaiduLogoUrl();

    String getBrandName();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    /** Tells the feed the item was shown; the stand-in counts nothing. */
    default void onImpression(View view) {
    }

    /** Opens the item on a click; the stand-in opens nothing. */
    default void handleClick(View view) {
    }

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onNotifyPerformance(String eventType);

        void onPermissionShow();

        void onAdStatusChanged(String appStatus, int red);

        void onAdDownloadWindowShow();

        void onPermissionClose();

        void onPrivacyLpClose();

        void onPrivacyClick();
    }
}
