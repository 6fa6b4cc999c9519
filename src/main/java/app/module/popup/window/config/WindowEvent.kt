package app.module.popup.window.config

/** Posted on the EventBus by a window whose page has something to tell. */
class WindowEvent
