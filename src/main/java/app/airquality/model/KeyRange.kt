/*
 * Daily min, avg and max statistics whose values are AirQuality2.AqiLevel objects.
 */
package app.airquality.model

class KeyRange : StatRange<AirQuality2.AqiLevel>()
