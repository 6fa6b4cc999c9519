/*
 * Registers WifiDeviceAdapter2 for ParcelablePair rows and attaches the adapter to a RecyclerView.
 * The list is measured and laid out at exactly 500x2000 px so that its rows are created, then each
 * row's title is read in order.
 */
package app.scenes.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ParcelablePair
import com.drakeet.multitype.MultiTypeAdapter
import com.lsyandroiddc.cqgctsalloy.uu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device-detail list shows one row per found device, its name from the pair's second part. */
@RunWith(RobolectricTestRunner::class)
class WifiDeviceDetailListTest {

    @Test
    fun rowsShowTheDeviceNames() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = MultiTypeAdapter()
        adapter.register(ParcelablePair::class.java, WifiDeviceAdapter2())
        // The first part of each pair, an address, is not what the title shows. The expected names
        // "phone" and "tv" come from the second parts, in list order.
        adapter.items = listOf(ParcelablePair("192.168.1.2", "phone"), ParcelablePair("192.168.1.3", "tv"))
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 2000)

        assertEquals(2, list.childCount)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.wifi_device_detail_title).text.toString() }
        assertEquals(listOf("phone", "tv"), names)
    }
}
