/*
 * Shows battery progress on the charge fragment: for each positive value it writes a percent label
 * and moves the animation to a frame proportional to the charge, making both views visible; zero
 * or negative values leave the views as they are.
 */
package app.charge.ui

import android.view.View
import androidx.lifecycle.Observer
import app.battery.collector.BatteryProgress
import app.lockscreen.databinding.LscLayoutBatChaKlContainerBinding as ChargeFragmentBinding

class ProgressObserver<T>(private val owner: ChargeFragment) : Observer<BatteryProgress> {
    override fun onChanged(value: BatteryProgress) {
        val progress = value.progress
        if(progress > 0){
            val percentView = (owner.binding as ChargeFragmentBinding).percentView
            percentView.text = "${progress}%"
            percentView.visibility = View.VISIBLE
            val animationView = (owner.binding as ChargeFragmentBinding).animationView
            // Maps 1–100 percent onto frames 1–58 with integer division, e.g. 50% gives 2900/100 =
            // 29, and 1% gives 0, raised to 1 by max.
            animationView.frame = kotlin.math.max(progress * 58 / 100, 1)
            animationView.visibility = View.VISIBLE
        }
    }
}
