package app.chat.sync

import androidx.lifecycle.LifecycleOwner

/** The lifecycle a content page lives in (FragmentLoader). */
class PageScope(val owner: LifecycleOwner?)
