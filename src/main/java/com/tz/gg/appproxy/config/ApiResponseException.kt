package com.tz.gg.appproxy.config

/** The server answered a request with a code other than success. */
class ApiResponseException(message: String, val respCode: Int, val respMessage: String) : RuntimeException(message)
