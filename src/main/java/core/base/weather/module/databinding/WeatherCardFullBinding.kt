/*
 * Binds weather_card_full by looking up its temperature TextView and weatherIcon ImageView at
 * construction; FullWeatherCard inflates it into itself.
 */
package core.base.weather.module.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of weather_card_full: the card's temperature and weather icon. */
class WeatherCardFullBinding(val root: View) {
    /**
     * If either id is missing, the null lookup result fails Kotlin's non-null check and
     * construction throws.
     */
    val temperature: TextView = root.findViewById(R.id.temperature)
    val weatherIcon: ImageView = root.findViewById(R.id.weatherIcon)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            WeatherCardFullBinding(inflater.inflate(R.layout.weather_card_full, parent, attach))
    }
}
