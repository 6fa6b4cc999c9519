/*
 * Builds a screen with one spinner offering five decoded text options, using the platform's stock
 * item and drop-down layouts. The spinner gets shared touch and focus listener objects: a touch
 * hides it until the finger lifts or the gesture is cancelled, and any focus change makes it
 * visible again.
 */
package app.cleanup

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AdapterView
import android.view.View
import android.widget.Spinner
import core.cleanup.resources.R
import codec.strings.StringDecoder

class CleanupSpinnerActivity : Activity() {
    val items: MutableList<String> = ArrayList()
    var spinner: Spinner? = null
    var adapter: ArrayAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_app_manager_spiner)
        // Entries are added in this order, so their spinner positions run 0 to 4 as listed.
        items.add(StringDecoder.decode(byteArrayOf(), 71))
        items.add(StringDecoder.decode(byteArrayOf(), 216))
        items.add(StringDecoder.decode(byteArrayOf(), 102))
        items.add(StringDecoder.decode(byteArrayOf(), 159))
        items.add(StringDecoder.decode(byteArrayOf(), 111))
        // The layout must contain spinner1 as a Spinner; otherwise the later !! calls throw.
        spinner = findViewById<View>(R.id.spinner1) as Spinner?
        adapter = ArrayAdapter<String>(this, R.layout.simple_spinner_item, items)
        adapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinner!!.adapter = adapter
        spinner!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        spinner!!.setOnTouchListener(TouchListener)
        spinner!!.onFocusChangeListener = FocusChangeListener
    }
}
