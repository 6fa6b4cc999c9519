package app.base.common.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** The fade the feed's pictures come in with. */
object ImageTransitions {
    val defaultFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
