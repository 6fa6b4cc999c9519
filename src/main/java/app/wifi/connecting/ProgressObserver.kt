package app.wifi.connecting

import androidx.lifecycle.Observer

class ProgressObserver<T>(val owner: ConnectingDialogFragment) : Observer<T> {
    override fun onChanged(value: T) {
        (value as Float).let {
            owner.binding.progressBar.progress = it.toInt()
        }
    }
}
