package app.crash

import android.util.Log
import androidx.fragment.app.Fragment
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder
import androidx.fragment.app.FragmentManager

object FragmentCommitter {

    val instance: FragmentCommitter
        get() = this

    init {
        // Decoded on load; the result is not used.
        StringDecoder.decode(byteArrayOf(), 245)
    }

    /**
     * Commit a [Fragment] to [frameId] within [fragmentManager]'s container.
     * If the fragment is already added it is shown; otherwise added with [tag].
     *
     * @param fragmentManager  FragmentManager instance.
     * @param fragment         The fragment to show.
     * @param frameId          Container view ID.
     * @param tag              Fragment tag (used if the fragment is not already added).
     */
    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        frameId: Int,
        tag: String
    ) {
        Log.i(StringDecoder.decode(byteArrayOf(), 14), TextDecoder.decode(byteArrayOf(), 235) + fragment + TextDecoder.decode(byteArrayOf(), 112) + frameId)
        Log.i(StringDecoder.decode(byteArrayOf(), 131), StringDecoder.decode(byteArrayOf(), 69) + fragment + StringDecoder.decode(byteArrayOf(), 251) + frameId)
        val tx = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            tx.show(fragment)
        } else {
            if (tag.isEmpty()) tx.add(frameId, fragment, null) else tx.add(frameId, fragment, tag)
        }
        tx.commit()
    }
}
