package core.base.weather.module.presentation.widget.view.card.full

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import core.base.weather.module.databinding.WeatherCardFullBinding

/** The large weather card: a city's temperature range and weather icon. */
class FullWeatherCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mBinding = WeatherCardFullBinding.inflate(LayoutInflater.from(context), this, true)
}
