package app.launch.fragment.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.data.store.memory.holder.ContentHolder
import app.device.screen.info.ScreenUtils
import app.navigation.EventLogger
import app.launch.fragment.core.activity.ActivityUtils
import app.search.history.SearchHistory
import codec.strings.StringDecoder as StringResolver
import host.ui.container.FragmentContainerActivity

class FragmentLauncher(@JvmField val context: Context, @JvmField val fragment: Fragment) {

    @JvmField var pendingFlag: Int = 0
    @JvmField var extras: Bundle? = null
    @JvmField var hasArguments: Boolean = false
    @JvmField var animated: Boolean = true
    @JvmField var requestCode: Int = 17
    @JvmField var containerId: Int = 0
    @JvmField var activityName: String = ""
    @JvmField var keepState: Boolean = false
    @JvmField var enterAnim: Int = 0
    @JvmField var exitAnim: Int = 0
    @JvmField var popEnterAnim: Int = 0

    fun withActivityName(name: String): FragmentLauncher {
        this.activityName = name

        return this
    }

    fun setDisplayOptions(exitAnim: Int, popEnterAnim: Int, containerId: Int, enterAnim: Int) = apply {
        this.exitAnim = exitAnim
        this.popEnterAnim = popEnterAnim
        this.containerId = containerId
        this.enterAnim = enterAnim
    }

    /** The name the page is launched under (read back in [launch] as its tag). */
    fun setTag(tag: String): FragmentLauncher = withActivityName(tag)

    /** The four animations of the page, in the order the flow handlers hand them (see [setDisplayOptions]). */
    fun setBounds(exitAnim: Int, popEnterAnim: Int, containerId: Int, enterAnim: Int) =
        setDisplayOptions(exitAnim, popEnterAnim, containerId, enterAnim)

    fun launch() {
        val intent = Intent(context, FragmentContainerActivity::class.java)

        if (ContentHolder.instance == null) {
            ContentHolder.instance = ContentHolder(null)
        }

        val holder = ContentHolder.instance!!

        holder.put(ExtraKeys.fragmentKey, fragment)

        if (hasArguments) {
            holder.put(ExtraKeys.argumentsKey, true)
        }

        holder.put(ExtraKeys.activityKey, activityName)
        holder.put(ExtraKeys.tagKey, keepState)
        holder.put(ExtraKeys.animatedKey, animated)
        holder.put(ExtraKeys.boundsLeftKey, 0)
        holder.put(ExtraKeys.boundsTopKey, 0)
        holder.put(ExtraKeys.requestCodeKey, requestCode)
        holder.put(ExtraKeys.exitAnimKey, exitAnim)
        holder.put(ExtraKeys.containerIdKey, containerId)
        holder.put(ExtraKeys.popEnterAnimKey, popEnterAnim)
        holder.put(ExtraKeys.enterAnimKey, enterAnim)

        if (pendingFlag > 0) {
            holder.put(ExtraKeys.pendingFlagKey, true)
        }

        val extras = this.extras

        if (extras != null) {
            if (!extras.isEmpty) {
                intent.putExtras(extras)
            }
        }

        if (activityName == ConfigKeys.valueKey) {
            if (ScreenUtils.isSupported() && ScreenUtils.getVersion() >= 11) {
                intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)

            SearchHistory.attachRequestId(intent)

            ActivityUtils.instance.startOnHome(context, intent)
        } else {
            SearchHistory.attachRequestId(intent)

            ActivityUtils.instance.startActivity(context, intent)
        }

        val tag = activityName.takeIf { it.isNotEmpty() } ?: StringResolver.resolve(byteArrayOf(), 88)

        // Each byte is chained to the one before it; the first byte is masked with a fixed key.
        val eventBytes = byteArrayOf()
        var index = 24
        while (index >= 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
            index--
        }
        eventBytes[0] = (188 xor eventBytes[0].toInt()).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)

        EventLogger
                .log(eventName, mapOf(StringResolver.resolve(byteArrayOf(), 59) to tag))
    }

}
