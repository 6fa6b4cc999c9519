package app.base.api.ui.common

/** Marks a screen that shows the full-screen ad when the app comes back from more than 20 s in the background. */
interface AppFileInfo
