package app.quavilor.search.viewmodel.api

/** One hot word as the server lists it. */
class HotwordResponse(val label: String = "")

/** The server's answer: [data] holds the list. */
class HotwordPage(val data: HotwordList? = null)

class HotwordList(val list: List<HotwordResponse>? = null)
