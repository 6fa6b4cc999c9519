/*
 * Routes the "/h5/play" path to a provider whose launch opens TallaRaActivity and returns whether
 * the start succeeded; init does nothing.
 */
package app.h5.play

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play

import app.tallara.TallaRaActivity

@Route(path = "/h5/play")
class H5PlayProvider : H5Play {
    override fun init(context: Context) {

    }

    override fun launch(context: Context): Boolean {
        val intent = Intent(context, TallaRaActivity::class.java)
        // Starting an activity from a non-Activity context needs a new task, and any exception
        // from startActivity makes launch return false.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
            return true
        } catch (e: Exception) {

        }
        return false
    }
}
