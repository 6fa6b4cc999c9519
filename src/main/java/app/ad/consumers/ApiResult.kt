package app.ad.consumers

/** The ad consumers' name for the pre-install page's view model (its tag, event values, slot extras and ad state). */
typealias ApiResult = PreInstallViewModel
