/*
 * Fills the hotspot header layout after the activity is created, reading the activity-scoped view
 * model's latest operation result as an access point config. With a config, it shows the SSID line
 * and either the password line or an underlined, tappable prompt that tries the companion's Holder
 * launchers; without one, both fields get fixed decoded text.
 */
package app.ui.scenes.header

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScenesLayoutHeaderApBinding
import app.tether.wifi.control.WifiHotspotHelper
import app.common.lib.core.ui.base.BindingPhraseHost as PhraseHost
import codec.strings.StringDecoder as ByteDecoder
import core.text.LineBuilders
import codec.strings.StringDecoder

class HeaderFragment : PhraseHost() {
  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding =
      ScenesLayoutHeaderApBinding.inflate(inflater, parent, false)

  /**
   * Returns true when it started an activity, which stops openSettings from trying the next
   * launcher.
   */
  interface Holder {
    fun startActivity(context: Context): Boolean
  }

  /**
   * Scoped to the activity, so fragments of that activity share one instance; built on first use,
   * which must come after the fragment is attached.
   */
  private val viewModel by lazy {
    ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
  }

  override fun onActivityCreated(activityCreated: Bundle?) {
    super.onActivityCreated(activityCreated)
    (binding as ScenesLayoutHeaderApBinding).run {
      tStatus.setText(StringDecoder.decode(byteArrayOf(), 224))
      tOutcome.setText(StringDecoder.decode(byteArrayOf(), 102))

      // Reads the current value once, without observing; null when there is no result or no data,
      // while data of another non-null type would fail the cast.
      val apConfig = viewModel.opResultLiveData.value?.data as WifiHotspotHelper.ApConfig?
      if (apConfig != null) {
        tSsid.text = LineBuilders.beginSsidLine(byteArrayOf(), 248, tSsid)
            .append(ByteDecoder.decode(byteArrayOf(), 38)).append(apConfig.ssid)
            .toString()
        if (apConfig.password.isNullOrEmpty()) {
          tPassword.run {
            text = StringDecoder.decode(byteArrayOf(), 22)
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
              val context = it.context
              openSettings(this@HeaderFragment, context)
            }
          }
        } else {
          tPassword.text =
              LineBuilders.beginPasswordLine(byteArrayOf(), 141, tPassword)
                  .append(ByteDecoder.decode(byteArrayOf(), 222))
                  .append(apConfig.password).toString()
        }
      } else {
        tSsid.run {
          text = StringDecoder.decode(byteArrayOf(), 236)
        }
        tPassword.run {
          text = StringDecoder.decode(byteArrayOf(), 5)
        }
      }
      // True only for a non-empty password: with no config the safe call yields null, which counts
      // as empty, giving false.
      hasPassword = !apConfig?.password.isNullOrEmpty()
    }
  }

  companion object {
    // Asks each launcher in turn until one of them starts an activity.
    fun openSettings(fragment: HeaderFragment, context: Context) {
      val fallback = WifiSettingsStarter(fragment)
      for (launcher in listOf<Holder>(
          ApSettingsStarter(fragment), fallback, WriteSettingsStarter(fragment))) {
        // If every launcher returns false, nothing opens.
        if (launcher.startActivity(context)) break
      }
    }
  }
}
