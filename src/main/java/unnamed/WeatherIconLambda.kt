/*
 * Updates a FullWeatherCard from one CityItem in a mode fixed by switchId: it either writes a
 * temperature range label, or makes the icon and temperature views visible with an icon chosen by
 * WeatherUtil.getWeatherWidgetIcon. Both modes parse the item's temperatureList JSON, as a
 * different bean per mode. They skip the update when temperature is empty, temperatureList is null
 * or empty, or parsing yields null.
 */
package unnamed

import android.view.View
import core.base.common.feature.model.city.CityItem
import core.base.weather.module.data.remote.response.bean.WeatherBean
import core.base.weather.module.data.remote.response.bean.WeatherInfo
import core.base.weather.module.presentation.util.WeatherUtil
import core.base.weather.module.presentation.util.ext.acquireMinMaxValue
import core.base.weather.module.presentation.widget.view.card.full.FullWeatherCard
import jsonkit.core.util.JsonUtils

// switchId 1 fills in the temperature range, 0 shows the weather icon
class WeatherIconLambda(val switchId:Int, val binding:Any): Function1<CityItem, Unit> {
    override fun invoke(it: CityItem) {
        // Only switchId 0 and 1 act; other values leave the card unchanged.
        when(switchId){
            1->{
                if (it.temperature.isNotEmpty() && !it.temperatureList.isNullOrEmpty()) {
                    val temperatureDetail = JsonUtils.fromJson(it.temperatureList, WeatherBean::class.java)
                    if (temperatureDetail != null) {
                        // A null entry value makes !! throw; a null numericalValues list yields
                        // the label null~null°.
                        val temperatureList = temperatureDetail.numericalValues?.map { it.value!!.toInt() }
                        // A pair (3, 9) here renders as 3~9°.
                        val temperatureRange = temperatureList?.acquireMinMaxValue()
                        (binding as FullWeatherCard).mBinding.temperature.text = "${temperatureRange?.first}~${temperatureRange?.second}${Typography.degree}"
                    }
                }
            }
            0->{
                if (it.temperature.isNotEmpty() && !it.temperatureList.isNullOrEmpty()) {
                    val weatherInfo = JsonUtils.fromJson(it.temperatureList, WeatherInfo::class.java)
                    // binding must be a FullWeatherCard or the cast throws; this mode never hides
                    // a view or changes the label text.
                    if (weatherInfo != null) {
                        (binding as FullWeatherCard).mBinding.weatherIcon.visibility = View.VISIBLE
                        (binding as FullWeatherCard).mBinding.temperature.visibility = View.VISIBLE
                        (binding as FullWeatherCard).mBinding.weatherIcon.setImageResource(WeatherUtil.getWeatherWidgetIcon(weatherInfo.weather))
                    }
                }
            }
        }
    }
}
