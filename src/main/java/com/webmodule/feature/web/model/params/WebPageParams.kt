package com.webmodule.feature.web.model.params

/** What a web page is opened with; handed to its pages through the data cache. */
class WebPageParams
