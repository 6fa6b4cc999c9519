package app.web.client

/** The app a web page belongs to; the page clients carry it along. */
class AppFileInfo
