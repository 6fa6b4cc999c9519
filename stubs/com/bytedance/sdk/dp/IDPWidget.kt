// Stands in for the ByteDance content SDK's widget and widget factory (com.bytedance.sdk.dp): a widget is a page.
package com.bytedance.sdk.dp

import androidx.fragment.app.Fragment

interface IDPWidget {
    fun getFragment(): Fragment
}

interface IDPWidgetFactory {
    fun createNewsOneTab(params: DPWidgetNewsParams): IDPWidget

    fun createNewsTabs(params: DPWidgetNewsParams): IDPWidget
}
