// Stand-in for the vimedia statistics SDK's TJManager: takes each event and sends it nowhere (it only goes to the
// Android log under the tag "TJManager").
package com.vimedia.tj

import android.content.Context
import android.util.Log

class TJManager private constructor() {

    fun event(context: Context, name: String, params: Map<String, String>?) {
        Log.d("TJManager", "$name ${params ?: emptyMap<String, String>()}")
    }

    companion object {
        private val instance = TJManager()

        @JvmStatic
        fun getInstance(): TJManager = instance
    }
}
