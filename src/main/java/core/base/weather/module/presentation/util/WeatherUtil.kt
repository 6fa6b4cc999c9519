package core.base.weather.module.presentation.util

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The icon of a weather code, by the kind of weather the code names (the weather API's sky conditions). */
object WeatherUtil {

    private val kinds = listOf("SNOW", "RAIN", "CLOUDY", "HAZE", "FOG", "DUST", "SAND", "WIND")

    private val resourceIcons = mapOf(
        "SNOW" to R.drawable.weather_icon_snow, "RAIN" to R.drawable.weather_icon_rain,
        "CLOUDY" to R.drawable.weather_icon_cloudy, "HAZE" to R.drawable.weather_icon_fog,
        "FOG" to R.drawable.weather_icon_fog, "DUST" to R.drawable.weather_icon_dust,
        "SAND" to R.drawable.weather_icon_dust, "WIND" to R.drawable.weather_icon_dust
    )

    private val widgetIcons = mapOf(
        "SNOW" to R.drawable.weather_widget_snow, "RAIN" to R.drawable.weather_widget_rain,
        "CLOUDY" to R.drawable.weather_widget_cloudy, "HAZE" to R.drawable.weather_widget_fog,
        "FOG" to R.drawable.weather_widget_fog, "DUST" to R.drawable.weather_widget_dust,
        "SAND" to R.drawable.weather_widget_dust, "WIND" to R.drawable.weather_widget_dust
    )

    private fun kindOf(weather: String?): String? = kinds.firstOrNull { weather?.contains(it) == true }

    /** The card icon; a clear sky for a code of no other kind. */
    @JvmStatic
    fun getWeatherResourceIcon(weather: String?): Int = resourceIcons[kindOf(weather)] ?: R.drawable.weather_icon_clear

    /** The widget icon; a clear sky for a code of no other kind. */
    @JvmStatic
    fun getWeatherWidgetIcon(weather: String?): Int = widgetIcons[kindOf(weather)] ?: R.drawable.weather_widget_clear
}
