// Stands in for AndroidAutoSize's adapt listener (me.jessyan.autosize.onAdaptListener): called around each page's
// density adaptation.
package me.jessyan.autosize

import android.app.Activity

interface onAdaptListener {
    fun onAdaptBefore(target: Any?, activity: Activity)

    fun onAdaptAfter(target: Any?, activity: Activity)
}
