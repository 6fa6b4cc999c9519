package com.vellafen.apiimpl.ad.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.image.loader.ImageLoader

/** The image of a native ad that brings no view of its own, loaded from its URL. */
class AdImageView(context: Context) : AppCompatImageView(context) {
    var imageUrl: String? = null
        private set

    fun setImageUrl(url: String) {
        imageUrl = url
        ImageLoader.getInstance().tryLoadFallback(this, url, 0, 0, 0, 0)
    }
}
