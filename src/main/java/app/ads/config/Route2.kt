package app.ads.config

/** A route of the configuration as the console prints it: name, value, closing text and its path list. */
class Route2(val name: String?, val valueText: String?, val closeText: String?, val pathList: List<String>?)
