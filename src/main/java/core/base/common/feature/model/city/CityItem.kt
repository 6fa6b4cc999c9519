package core.base.common.feature.model.city

/** A city the weather cards show: its temperature and its forecast ([temperatureList], the weather beans as JSON). */
class CityItem(
    var temperature: String = "",
    var temperatureList: String? = null
)
