package core.base.weather.module.data.remote.response.bean

/** The weather now: its code (the weather API's sky condition). */
class WeatherInfo {
    var weather: String? = null
}
