/*
 * A shared singleton receives the DP SDK's init completion, logs the outcome and records it in
 * DpSdkInitializer's initResult.
 */
package app.ads.feed.init;

import com.bytedance.sdk.dp.DPSdkConfig;

import logging.impl.LogHelper;
import logging.fragment.DefaultTag;
import codec.strings.StringDecoder;
import strings.cipher.TextDecoder;

public final class SdkInitListener implements DPSdkConfig.InitListener {
    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override
    public final void onInitComplete(boolean success) {
        // default-argument overload: no throwable, mask 4
        LogHelper.log(DefaultTag.INSTANCE, TextDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 217) + success, null, 4, null);
        // A failed init is recorded as false rather than skipped.
        DpSdkInitializer.initResult.setInitialized(success);
    }
}
