// Stands in for the ByteDance content SDK's entry point (com.bytedance.sdk.dp.DPSdk): a content service with
// nothing to give; start-up always reports failure, and its widgets are empty pages.
package com.bytedance.sdk.dp

import android.content.Context
import androidx.fragment.app.Fragment

object DPSdk {
    @JvmStatic
    fun init(context: Context, appId: String, config: DPSdkConfig) {
        config.initListener?.onInitComplete(false)
    }

    @JvmStatic
    fun factory(): IDPWidgetFactory = EmptyFactory

    private object EmptyFactory : IDPWidgetFactory {
        override fun createNewsOneTab(params: DPWidgetNewsParams): IDPWidget = EmptyWidget()

        override fun createNewsTabs(params: DPWidgetNewsParams): IDPWidget = EmptyWidget()
    }

    private class EmptyWidget : IDPWidget {
        private val page = Fragment()

        override fun getFragment(): Fragment = page
    }
}
