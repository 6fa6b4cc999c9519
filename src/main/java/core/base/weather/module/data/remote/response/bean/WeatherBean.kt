package core.base.weather.module.data.remote.response.bean

import app.airquality.model.ValueHolder

/** A forecast's temperatures, one dated value each. */
class WeatherBean {
    var numericalValues: List<ValueHolder<Float>>? = null
}
