package com.common.library.ui.base.host

import androidx.fragment.app.Fragment

/** A page of the web module (its toolbar or its web view) that the host activity places by route. */
open class ConfirmClickListener : Fragment()
