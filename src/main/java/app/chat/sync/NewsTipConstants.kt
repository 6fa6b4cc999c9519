package app.chat.sync

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The labels (art) of the out-of-app tip cards that name them from here. */
object NewsTipConstants {
    const val news_tp__pop_weather_rain = R.drawable.news_tp__pop_weather_rain
    const val news_tp__pop_weather_snow = R.drawable.news_tp__pop_weather_snow
    const val news_tp__pop_temp_down = R.drawable.news_tp__pop_temp_down
    const val img_pop_phone_screen = R.drawable.img_pop_phone_screen
    const val news_tp__pop_danliangxj = R.drawable.news_tp__pop_danliangxj
}
