package com.vellafen.apiimpl.news.entity

/** The news server's answer: a status and its payload. */
class HttpResponseWarp<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
