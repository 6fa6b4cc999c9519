package app.feed.home.sections

import app.news.tabs.PageTab

/** The tip section whose card title NotifyJob writes; no first-commit line shows its own body. */
abstract class NetworkTestViewModel : PageTab()
