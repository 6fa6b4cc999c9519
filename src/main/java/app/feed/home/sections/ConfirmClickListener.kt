/*
 * Decides whether to show a home-feed weather tip, and builds its text. checkVisible lets the tip
 * through only in the evening and when the day-of-year stored in MMKV is not today. It then calls
 * loadTip, which finds a location from an IP lookup, fetches a daily forecast and sets tipLevel
 * and tipText. The values come from either a sky-condition entry or a temperature comparison.
 * checkVisible turns those fields into a styled summary and label on cachedItem and sets shown,
 * which isEnabled reports; getLabelRes also reads tipLevel, so it is meaningful only after a
 * successful checkVisible.
 */
package app.feed.home.sections

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log

import androidx.fragment.app.Fragment

import app.airquality.model.ApiResponse
import app.airquality.model.DailyData
import app.airquality.model.DailyValue
import app.airquality.model.StatRange
import app.cache.data.ResultItem
import app.chat.sync.NewsTipConstants
import codec.strings.StringDecoder as TextDecoder
import app.common.builder.StringBuilders
import codec.strings.StringDecoder
import o0OOOoOo.o00o0ooo.oooO0oO.ooOooOO0.ooOooOO0.net.Metrics
import o0OOOoOo.o00o0ooo.oooO0oO.ooOooOO0.ooOooOO0.net.ServiceHolder
import app.home.menu.config.BiCallback
import app.log.AppLog
import app.news.tabs.PageTab
import app.scenes.preload.PreloadFragment

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import weather.api.DailyForecastApi
import weather.api.IpLocationApi

/**
 * A PageTab whose visibility depends on network results. The three mutable fields carry state from
 * the suspend check to the later, synchronous getters.
 */
class ConfirmClickListener : PageTab() {

    companion object {
        private val TAG = TextDecoder.decode(byteArrayOf(), 45)
        private val LOG_TAG = TextDecoder.decode(byteArrayOf(), 31)
    }

    /**
     * 1 means the temperature tip, 2 and 3 mean the two sky-condition tips and 0 means neither.
     * Every path where loadTip returns true assigns it during that same call.
     */
    var tipLevel = 0
    var tipText = StringDecoder.decode(byteArrayOf(), 189)
    /**
     * Written only by checkVisible: reset to false on entry and set to true only after both text
     * fields are built.
     */
    var shown = false

    /**
     * Returns true only when the time gate passes and loadTip succeeds. Any early false leaves
     * shown false and cachedItem untouched.
     */
    override suspend fun checkVisible(data: Any?): Boolean {
        shown = false

        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.timeInMillis = currentTime
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        // The default of -1 can never equal a real day-of-year (1 to 366), so a missing entry
        // never blocks the tip.
        val showCache = MMKV.defaultMMKV().decodeInt(
            StringDecoder.decode(byteArrayOf(), 252), -1
        )
        // Example: stored 120, today 121 at 20:00 gives true; the same day at 18:00 gives false
        // because the hour is below 19; a stored 121 on day 121 gives false at any hour.
        val shouldShow = showCache != dayOfYear && hour >= 19

        AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 93), StringDecoder.decode(byteArrayOf(), 55))

        if (!shouldShow) return false

        // The network work happens here, so the per-day and hour gate above spares those requests
        // for most calls.
        if (!loadTip()) return false

        // For levels 2 and 3 the summary appends tipText to a fixed prefix. Levels 1 and 0 use
        // fixed strings.
        cachedItem.summary = when (tipLevel) {
            1 -> TextDecoder.decode(byteArrayOf(), 24)
            2, 3 -> {
                val text = TextDecoder.decode(byteArrayOf(), 52) + tipText
                val spannable = SpannableString(text)
                // Colours from offset 5 to the end of the text, so the prefix before offset 5
                // keeps its default colour and the appended tipText is coloured.
                spannable.setSpan(ForegroundColorSpan(Color.parseColor(TextDecoder.decode(byteArrayOf(), 206))), 5, text.length, 17)
                spannable
            }
            else -> TextDecoder.decode(byteArrayOf(), 177)
        }

        // Only level 1 and the else branch build spans from tipText. Levels 2 and 3 use fixed
        // label strings, because getLabelRes already distinguishes them.
        cachedItem.label = when (tipLevel) {
            1 -> {
                val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 5)).append(tipText)
                val text = StringBuilders.appendDecoded(byteArrayOf(), 200, builder)
                val spannable = SpannableString(text)
                // The coloured run starts at offset 4 and is exactly tipText.length long. For
                // example, a 6-character tipText colours offsets 4 to 10, and any decoded suffix
                // after it stays uncoloured.
                spannable.setSpan(ForegroundColorSpan(Color.parseColor(TextDecoder.decode(byteArrayOf(), 194))), 4, tipText.length + 4, 17)
                spannable
            }
            2 -> StringDecoder.decode(byteArrayOf(), 209)
            3 -> TextDecoder.decode(byteArrayOf(), 40)
            else -> {
                val text = StringDecoder.decode(byteArrayOf(), 160) + tipText
                val spannable = SpannableString(text)
                // This branch starts its span at offset 6, unlike the offsets of 5 and 4 used
                // above.
                spannable.setSpan(ForegroundColorSpan(Color.parseColor(TextDecoder.decode(byteArrayOf(), 240))), 6, text.length, 17)
                spannable
            }
        }

        shown = true
        return true
    }

    /**
     * The wrapped callback ignores the confirm flag it receives. It always forwards false after
     * storing today's day-of-year in MMKV.
     */
    override fun createFragment(callback: BiCallback<Fragment, Boolean>): Fragment {
        return PreloadFragment.newInstance(object : BiCallback<Fragment, Boolean> {
            override fun call(fragment: Fragment, confirm: Boolean) {
                val currentTime = System.currentTimeMillis()
                val calendar = Calendar.getInstance(Locale.CHINA)
                calendar.timeInMillis = currentTime
                val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                MMKV.defaultMMKV().encode(StringDecoder.decode(byteArrayOf(), 106), dayOfYear)
                callback.call(fragment, false)
            }
        })
    }

    /**
     * A fixed item definition: only summary and label are later replaced, by checkVisible.
     */
    override fun createItem(): ResultItem {
        val item = ResultItem(
            1,
            StringDecoder.decode(byteArrayOf(), 16),
            StringDecoder.decode(byteArrayOf(), 228),
            "",
            StringDecoder.decode(byteArrayOf(), 1),
            StringDecoder.decode(byteArrayOf(), 250),
            TextDecoder.decode(byteArrayOf(), 135),
            "",
            ""
        )
        item.selectedIndex = 24
        return item
    }

    override fun getOrder(): Int = 100

    /**
     * Reports the outcome of the last checkVisible call, so it returns false until checkVisible
     * has run once.
     */
    override fun isEnabled(data: Any?): Boolean {
        Log.d(StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 80) + shown)
        return shown
    }

    /**
     * Level 2 maps to the rain resource and level 3 to the snow resource. Every other value,
     * including 1 and 0, falls back to the temperature resource.
     */
    override fun getLabelRes(): Int {
        AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 38), TextDecoder.decode(byteArrayOf(), 41) + tipLevel)
        return when (tipLevel) {
            2 -> NewsTipConstants.news_tp__pop_weather_rain
            3 -> NewsTipConstants.news_tp__pop_weather_snow
            else -> NewsTipConstants.news_tp__pop_temp_down
        }
    }

    /**
     * Runs two network calls in sequence, each on Dispatchers.IO. Any step that yields no usable
     * data returns false. tipLevel and tipText are not reset at the start, so a false result can
     * leave the previous call's values in place.
     */
    suspend fun loadTip(): Boolean {
        // Request failures are caught and become null, which the isEmpty check below handles like
        // an empty body.
        val ipResponse = withContext(Dispatchers.IO) {
            val ipResponseBody = try {
                val ipApi: IpLocationApi = ServiceHolder.shared.apiService
                ipApi.fetchIp(TextDecoder.decode(byteArrayOf(), 235))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(TextDecoder.decode(byteArrayOf(), 162), TextDecoder.decode(byteArrayOf(), 139) + e.message)
                null
            }
            ipResponseBody?.string()
        }

        // code stays 0 unless both corner points parse. The check after parsing relies on this to
        // decide whether to continue.
        val location = Metrics.Measurement(0)

        if (TextUtils.isEmpty(ipResponse)) {
            AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 193))
        } else {
            AppLog.logInfo(TextDecoder.decode(byteArrayOf(), 194), TextDecoder.decode(byteArrayOf(), 42) + ipResponse)
            val root = try {
                JsonParser.parseString(ipResponse)
            } catch (e: Exception) {
                Log.d(TextDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 255) + e.message)
                null
            }

            if (root != null) {
                // A root that parses but is not a JSON object is not caught here and throws out of
                // loadTip.
                val jsonObject = root.asJsonObject
                val provider = jsonObject.get(TextDecoder.decode(byteArrayOf(), 127))?.asString
                val lpt = jsonObject.get(TextDecoder.decode(byteArrayOf(), 148))?.asString

                if (!TextUtils.isEmpty(provider) && !TextUtils.isEmpty(lpt)) {
                    location.setLabel(provider!!)
                    // The field must split into exactly two parts, one per corner point. Each
                    // corner must then split into exactly two coordinates.
                    val loc = lpt!!.split(*charArrayOf())
                    if (loc.size != 2) {
                        AppLog.logInfo(TextDecoder.decode(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 130) + lpt)
                    } else {
                        val minLoc = loc[0]
                        val maxLoc = loc[1]
                        val minXy = minLoc.split(TextDecoder.decode(byteArrayOf(), 5))
                        val maxXy = maxLoc.split(*arrayOf<String>())

                        if (minXy.size == 2 && maxXy.size == 2) {
                            // centre of the two corner points
                            val minLng = minXy[0].toDouble()
                            val maxLng = maxXy[0].toDouble()
                            val lng = (minLng + maxLng) / 2
                            location.secondary = lng
                            location.primary = (minXy[1].toDouble() + maxXy[1].toDouble()) / 2
                            // Marks the location as usable. This is the only place code becomes 1.
                            location.code = 1
                        } else {
                            AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 177) + lpt)
                        }
                    }
                } else {
                    AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 25) + ipResponse)
                }
            }
        }

        if (location.code != 1) return false

        val json = withContext(Dispatchers.IO) {
            val weatherResponseBody = try {
                val api: DailyForecastApi = ServiceHolder.shared.fallbackApiService
                // The first coordinate pair (secondary) is passed before the second (primary).
                api.fetchDaily(location.secondary.toString(), location.primary.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(TextDecoder.decode(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 76) + e.message)
                null
            }
            weatherResponseBody?.string()
        }

        if (TextUtils.isEmpty(json)) return false

        // A malformed body becomes a null response. All the field reads below are null-safe, so it
        // ends in the "no data" log paths.
        var response: ApiResponse<DailyValue<DailyData>>?
        try {
            response = Gson().fromJson(json, object : TypeToken<ApiResponse<DailyValue<DailyData>>>() {
            }.type)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i(TextDecoder.decode(byteArrayOf(), 230), e.message.toString())
            response = null
        }

        val dailyData: DailyData? = response?.result?.daily
        val skycons = dailyData?.skycon08h20h
        val dailyValue = dailyData?.temperature

        var foundWeather = false
        if (skycons.isNullOrEmpty()) {
            AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 34), TextDecoder.decode(byteArrayOf(), 62))
        } else if (skycons.size < 3) {
            AppLog.logInfo(TextDecoder.decode(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 246))
        } else {
            // Only the third entry of the sky-condition list is read, so a list with fewer than
            // three entries is skipped.
            val status = skycons[2].value
            if (!TextUtils.isEmpty(status)) {
                // Maps the raw status to display text. Unmatched statuses fall to the else text,
                // and the level chosen below does not depend on which branch matched.
                tipText = when (status!!) {
                    StringDecoder.decode(byteArrayOf(), 30) -> TextDecoder.decode(byteArrayOf(), 6)
                    TextDecoder.decode(byteArrayOf(), 36) -> TextDecoder.decode(byteArrayOf(), 123)
                    TextDecoder.decode(byteArrayOf(), 254) -> TextDecoder.decode(byteArrayOf(), 4)
                    StringDecoder.decode(byteArrayOf(), 155) -> StringDecoder.decode(byteArrayOf(), 67)
                    TextDecoder.decode(byteArrayOf(), 0) -> StringDecoder.decode(byteArrayOf(), 216)
                    TextDecoder.decode(byteArrayOf(), 0) -> StringDecoder.decode(byteArrayOf(), 135)
                    TextDecoder.decode(byteArrayOf(), 131) -> TextDecoder.decode(byteArrayOf(), 119)
                    StringDecoder.decode(byteArrayOf(), 228) -> TextDecoder.decode(byteArrayOf(), 39)
                    StringDecoder.decode(byteArrayOf(), 51) -> TextDecoder.decode(byteArrayOf(), 198)
                    StringDecoder.decode(byteArrayOf(), 129) -> TextDecoder.decode(byteArrayOf(), 53)
                    TextDecoder.decode(byteArrayOf(), 50) -> TextDecoder.decode(byteArrayOf(), 75)
                    TextDecoder.decode(byteArrayOf(), 32) -> StringDecoder.decode(byteArrayOf(), 192)
                    TextDecoder.decode(byteArrayOf(), 115) -> TextDecoder.decode(byteArrayOf(), 8)
                    TextDecoder.decode(byteArrayOf(), 31) -> StringDecoder.decode(byteArrayOf(), 181)
                    TextDecoder.decode(byteArrayOf(), 197) -> TextDecoder.decode(byteArrayOf(), 127)
                    StringDecoder.decode(byteArrayOf(), 59) -> StringDecoder.decode(byteArrayOf(), 166)
                    StringDecoder.decode(byteArrayOf(), 202) -> TextDecoder.decode(byteArrayOf(), 103)
                    TextDecoder.decode(byteArrayOf(), 8) -> StringDecoder.decode(byteArrayOf(), 74)
                    StringDecoder.decode(byteArrayOf(), 235) -> StringDecoder.decode(byteArrayOf(), 172)
                    TextDecoder.decode(byteArrayOf(), 206) -> StringDecoder.decode(byteArrayOf(), 195)
                    else -> StringDecoder.decode(byteArrayOf(), 89)
                }

                // Substring tests decide the level, and level 3 is checked first. A status
                // containing both substrings gets 3. A status with neither gets 0 and foundWeather
                // false, so it falls through to the temperature check.
                if (status.contains(StringDecoder.decode(byteArrayOf(), 202))) {
                    foundWeather = true
                    tipLevel = 3
                } else if (status.contains(StringDecoder.decode(byteArrayOf(), 150))) {
                    foundWeather = true
                    tipLevel = 2
                } else {
                    foundWeather = false
                    tipLevel = 0
                }
            } else {
                AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 109))
            }
        }

        // A sky-condition tip takes priority, so the temperature comparison runs only when no
        // level 2 or 3 was found.
        if (foundWeather) return true

        if (dailyValue.isNullOrEmpty()) {
            AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 102), StringDecoder.decode(byteArrayOf(), 35))
            return false
        }

        if (dailyValue.size < 3) {
            AppLog.logInfo(TextDecoder.decode(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 176))
            return false
        }

        // Unchecked casts: index 1 supplies the day's minimum and index 2 a range whose min and
        // max are compared against it. A null day minimum or range minimum stops the tip.
        val dayTemp = (dailyValue[1] as StatRange<Float>).min
        val histRange = dailyValue[2] as StatRange<Float>
        val histMin = histRange.min
        val histMax = histRange.max

        if (dayTemp == null || histMin == null) {
            AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 79), StringDecoder.decode(byteArrayOf(), 154))
            return false
        }

        // The tip needs the day's minimum to exceed the range minimum by at least 3. Example: 18
        // against 14 gives 4 and continues; 16 against 14 gives 2 and returns false.
        if (dayTemp.minus(histMin) < 3) {
            AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 41), TextDecoder.decode(byteArrayOf(), 60))
            return false
        }

        tipLevel = 1
        // toInt truncates toward zero, so 14.7 shows as 14. With no range maximum, the text is a
        // prefix plus the minimum and the degree-Celsius sign; otherwise it is the minimum, a
        // separator and the maximum with the sign, for example 14 and 22 give "14", the separator,
        // then "22℃".
        tipText = if (histMax == null) {
            StringBuilders.appendIntWithSuffix(
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 162)), histMin.toInt(), '\u2103'
            )
        } else {
            StringBuilders.appendIntWithSuffix(
                StringBuilder().append(histMin.toInt()).append(StringDecoder.decode(byteArrayOf(), 74)), histMax.toInt(), '\u2103'
            )
        }

        return true
    }

}
