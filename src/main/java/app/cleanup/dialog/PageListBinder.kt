package app.cleanup.dialog

import app.gallery.ui.CountdownOwner

/** The bucket list as its click handler ([ItemClickHandler]) sees it: the sheet it sits in. */
class PageListBinder(val dialog: CountdownOwner)
