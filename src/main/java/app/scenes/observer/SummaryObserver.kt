package app.scenes.observer

import androidx.lifecycle.Observer

/** Shows the task list's heading as the page's title. */
class SummaryObserver(val fragment: ScenesTaskFragment) : Observer<CharSequence> {
    override fun onChanged(value: CharSequence) {
        fragment.binding.titleText.text = value
    }
}
