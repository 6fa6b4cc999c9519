package app.news.factory

import androidx.lifecycle.ViewModel
import app.dp.module.SdkBootstrap

/** State of the several-channel news page, over the content SDK's start-up. */
class NewsMultiViewModel(val repository: SdkBootstrap) : ViewModel()
