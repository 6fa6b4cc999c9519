package com.vellafen.apiimpl.news.entity

/** A news tab the server offers: its name, its channel key and whether it is open. */
class NewsCategory(val name: String = "", val c: String = "", val available: Boolean = false)
