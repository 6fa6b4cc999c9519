/*
 * Shows load progress on the connecting screen: each change with a percent above zero writes a
 * text label and moves the progress animation to a matching frame.
 */
package ad.popup.view

import android.view.View
import app.chat.sync.databinding.FragmentConnectingBinding
import common.state.LoadProgress
import kotlin.math.max
import androidx.lifecycle.Observer

class NewsCountObserver<T>(
    val fragment: EmptyScreenFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // The value is cast to LoadProgress whatever T is, so any other type throws
        // ClassCastException.
        val progress = (value as LoadProgress).percent
        // A zero or negative percent leaves both views untouched, keeping their previous text,
        // frame and visibility.
        if (progress > 0) {
            (fragment.requireBinding() as FragmentConnectingBinding).progressText.let { text ->
                text.text = "$progress%"
                text.visibility = View.VISIBLE
            }
            (fragment.requireBinding() as FragmentConnectingBinding).progressAnimation.let {
                // Scale the percentage onto the animation's 58 frames, at least frame 1
                it.setFrame(max(58 * progress / 100, 1))
                it.visibility = View.VISIBLE
            }
        }
    }
}
