package com.vellafen.apiimpl.news.entity

/** An article of the news server's feed. */
class News(
    val title: String? = null,
    val from: String? = null,
    val timestamp: String? = null,
    val imageUrls: List<String>? = null,
    val url: String? = null,
)
