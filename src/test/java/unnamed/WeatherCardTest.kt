/*
 * Feeds CityItem values to the card callbacks TemperatureLambda and WeatherIconLambda and reads
 * the resulting card views. Judged by the tests, the first argument picks the branch: 1 turns the
 * forecast JSON into a min~max text, 0 turns the weather JSON into an icon. Icons are told apart
 * by the solid colour of their GradientDrawable, matched against the colour of the expected
 * drawable resource.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.lsyandroiddc.cqgctsalloy.uu.R
import core.base.common.feature.model.city.CityItem
import core.base.weather.module.presentation.widget.view.card.compact.CompactWeatherCard
import core.base.weather.module.presentation.widget.view.card.full.FullWeatherCard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The weather cards take a city's forecast (its temperature range) and its weather now (the icon of its kind). */
@RunWith(RobolectricTestRunner::class)
class WeatherCardTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Values 18.4, 25.0 and 21.0 give 18~25°: the lowest and highest, shown as whole degrees, with
     * the middle value unused.
     */
    private val forecast = """{"numericalValues":[{"value":18.4},{"value":25.0},{"value":21.0}]}"""

    private fun ImageView.colour() = (drawable as GradientDrawable).color!!.defaultColor

    private fun colourOf(id: Int) = (context.getDrawable(id) as GradientDrawable).color!!.defaultColor

    @Test
    fun compactCardShowsRangeThenIcon() {
        val card = CompactWeatherCard(context)
        TemperatureLambda(1, card)(CityItem("21", forecast))
        assertEquals("18~25\u00b0", card.mBinding.temperature.text.toString())

        // The same card takes both calls in turn: the icon call keeps the range text and makes
        // both icon and text visible.
        TemperatureLambda(0, card)(CityItem("21", """{"weather":"LIGHT_RAIN"}"""))
        assertEquals(View.VISIBLE, card.mBinding.weatherIcon.visibility)
        assertEquals(View.VISIBLE, card.mBinding.temperature.visibility)
        assertEquals(colourOf(R.drawable.weather_icon_rain), card.mBinding.weatherIcon.colour())
    }

    // The widget icon set: a code of no known kind shows a clear sky
    @Test
    fun fullCardShowsWidgetIcons() {
        val card = FullWeatherCard(context)
        // The full card draws from the weather_widget drawables, while the compact card uses the
        // weather_icon ones.
        WeatherIconLambda(0, card)(CityItem("3", """{"weather":"HEAVY_SNOW"}"""))
        assertEquals(colourOf(R.drawable.weather_widget_snow), card.mBinding.weatherIcon.colour())
        WeatherIconLambda(0, card)(CityItem("3", """{"weather":"CLEAR_DAY"}"""))
        assertEquals(colourOf(R.drawable.weather_widget_clear), card.mBinding.weatherIcon.colour())
        WeatherIconLambda(1, card)(CityItem("3", forecast))
        assertEquals("18~25\u00b0", card.mBinding.temperature.text.toString())
    }

    // No temperature, no forecast or a forecast that is no JSON: the card stays as it was
    @Test
    fun cityWithoutForecastLeavesCard() {
        val card = FullWeatherCard(context)
        WeatherIconLambda(1, card)(CityItem("", forecast))
        WeatherIconLambda(1, card)(CityItem("3", null))
        WeatherIconLambda(1, card)(CityItem("3", "not json"))
        WeatherIconLambda(0, card)(CityItem("3", ""))
        // The card's starting state, empty text and a gone icon, is what all four calls above must
        // leave.
        assertEquals("", card.mBinding.temperature.text.toString())
        assertEquals(View.GONE, card.mBinding.weatherIcon.visibility)
    }
}
