package app.base.common.lib.core.ui.model

import androidx.lifecycle.ViewModel

/** The view model base of the pages' text-span helpers. */
open class SpanBase : ViewModel()
