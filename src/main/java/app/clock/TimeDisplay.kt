/*
 * Keeps three formatted time strings and one shared Calendar in observable holders for a view
 * model, and refreshes them when a registered broadcast arrives. Construction runs updateTime once
 * and then start, which registers updateReceiver on the app context; stop unregisters it. Each
 * refresh sets the Calendar to the current clock, posts it, then formats it with the three
 * TimePatterns patterns through DateFormat.
 */
package app.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import common.livedata.CashLiveData
import codec.strings.StringDecoder
import support.core.util.delegate.Lazies
import codec.strings.StringDecoder as StringCipher
import sdk.logging.ErrorLogger
import app.core.recycler.BaseViewModel
import app.navigation.Startable

class TimeDisplay: BaseViewModel(), Startable{

    private val logger = ErrorLogger.getLogger(StringCipher.decode(byteArrayOf(), 241))

    private val formats = TimePatterns()

    val primaryText = CashLiveData<CharSequence>()

    val secondaryText = CashLiveData<CharSequence>()

    val tertiaryText = CashLiveData<CharSequence>()

    val calendarData = CashLiveData<Calendar>()

    /**
     * Builds the single Calendar that updateTime sets and posts; because the same instance is
     * changed on every refresh, anyone holding the value from calendarData sees it change.
     */
    val calendar by Lazies.create {
        Calendar.getInstance().let {

            calendarData.setData(it)

            return@create it
        }
    }

    /**
     * Guards start and stop with compareAndSet so the receiver is registered at most once and
     * unregistered only while registered; Android's unregisterReceiver throws for a receiver that
     * is not registered.
     */
    private val registered = AtomicBoolean()

    // Refreshes the formatted texts when one of the registered actions arrives
    val updateReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {

            if(StringCipher.decode(byteArrayOf(), 123) == intent.action ||
                    StringDecoder.decode(byteArrayOf(), 187) == intent.action){

                updateTime()
            }
        }
    }

    /**
     * updateTime runs before start so the texts hold values before any broadcast can arrive.
     */
    init { updateTime(); start() }

    override fun start(){
        if(registered.compareAndSet(false, true)){

            IntentFilter().apply {
                addAction(StringCipher.decode(byteArrayOf(), 62))
                addAction(StringDecoder.decode(byteArrayOf(), 141))
            }.let { getAppContext().registerReceiver(updateReceiver, it) }

            logger.info(StringDecoder.decode(byteArrayOf(), 136))
        }
    }

    override fun stop(){
        if(registered.compareAndSet(true, false)){

            getAppContext().unregisterReceiver(updateReceiver)

            logger.info(StringCipher.decode(byteArrayOf(), 148))
        }
    }

    private fun updateTime(){

        calendar.timeInMillis = System.currentTimeMillis()

        calendarData.postData(calendar)

        DateFormat.format(formats.primaryPattern, calendar).let{ primaryText.postData(it) }
        DateFormat.format(formats.secondaryPattern, calendar).let{ secondaryText.postData(it) }
        DateFormat.format(formats.tertiaryPattern, calendar).let{ tertiaryText.postData(it) }
    }

    data class TimePatterns(
        var primaryPattern: String ,
        var secondaryPattern: String,
        var tertiaryPattern: String
    ) {
        constructor(): this(
            StringDecoder.decode(byteArrayOf(), 56),
            StringDecoder.decode(byteArrayOf(), 46),
            StringDecoder.decode(byteArrayOf(), 228),
        )
    }
}
