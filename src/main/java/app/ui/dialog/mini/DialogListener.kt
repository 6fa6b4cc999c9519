package app.ui.dialog.mini

/** What the mini dialog's owner hears; no line shows its members. */
interface DialogListener
