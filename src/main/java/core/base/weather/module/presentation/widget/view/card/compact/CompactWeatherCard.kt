package core.base.weather.module.presentation.widget.view.card.compact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import core.base.weather.module.databinding.WeatherCardCompactBinding

/** The small weather card: a city's temperature range and weather icon. */
class CompactWeatherCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mBinding = WeatherCardCompactBinding.inflate(LayoutInflater.from(context), this, true)
}
