package app.build.channel.detect

import app.cache.probe.AppProxy

/**
 * The channel this build was distributed through, as the ad key filters ask it (PropertyBase.isAvailable).
 * The four named channels' names are not in the first commit: no channel is one of them, and the filters
 * look the distribution channel up by its own name ([currentChannel]).
 */
object BuildChannel {

    class Channel(@JvmField val TAG: String)

    @JvmStatic
    fun currentChannel(): Channel = Channel(AppProxy.getChannel())

    @JvmStatic
    fun isFirstChannel(): Boolean = false

    @JvmStatic
    fun isSecondChannel(): Boolean = false

    @JvmStatic
    fun isThirdChannel(): Boolean = false

    @JvmStatic
    fun isFourthChannel(): Boolean = false
}
