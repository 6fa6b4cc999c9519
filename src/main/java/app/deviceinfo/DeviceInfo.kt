/*
 * Builds a string map of device and app details for callers. A fixed part holds brand, model, SDK
 * level, a system property, the package version name and the sub-channel. It is merged on each
 * call with a platform name kept in a cache entry and with a country code filtered by region
 * config. getDeviceInfo calls both helpers every time and returns a fresh HashMap, so callers may
 * change the result freely.
 */
package app.deviceinfo

import android.os.Build
import app.base.core.config.region.RegionConfig
import app.base.di.AppComponentHolder.baseAppComponent
import app.base.data.local.prefs.work.WorkPrefs
import app.base.core.util.tools.common.AdCacheEntry
import app.base.core.util.tools.common.LocaleUtils
import app.cache.probe.AppProxy
import app.main.common.navigation.internal.ActivityUtils
import app.config2.SystemPropertyReader
import app.packaging.meta.reader.PackageMetaReader
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder as StringCipher
import java.util.Locale

object DeviceInfo {
    @JvmField
    val cache = AdCacheEntry<String>(30000)
    @JvmField
    val deviceInfo: Lazy<Map<String, String>> = lazy {
        val map = mutableMapOf<String, String>()
        map[TextDecoder.decrypt(byteArrayOf(), 160)] = Build.BRAND
        map[StringCipher.decode(byteArrayOf(), 189)] = Build.MODEL
        map[TextDecoder.decrypt(byteArrayOf(), 132)] = Build.VERSION.SDK_INT.toString()
        map[TextDecoder.decrypt(byteArrayOf(), 116)] = SystemPropertyReader().readProperty()
        map[TextDecoder.decrypt(byteArrayOf(), 157)] = PackageMetaReader.read().versionName
        map[TextDecoder.decrypt(byteArrayOf(), 225)] = AppProxy.getSubChannel()
        map
    }

    @JvmStatic
    fun getDeviceInfo(sync: Boolean): HashMap<String, String> {
        return HashMap<String, String>().apply {
            // Any exception is printed and swallowed, so callers can get a partial map, for
            // example only the fixed entries if the country lookup throws.
            try {
                putAll(deviceInfo.value)
                this[StringCipher.decode(byteArrayOf(), 244)] = getPlatformName()
                this[StringCipher.decode(byteArrayOf(), 199)] = getCountryCode(sync)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun getPlatformName(): String {
        // A null or empty peek recomputes the name from ActivityUtils and restamps the entry; any
        // non-empty value is returned as is.
        var cacheValue = cache.peek()
        if (cacheValue.isNullOrEmpty()) {
            cacheValue = if (ActivityUtils.instance.isEnabled()) {
                StringCipher.decode(byteArrayOf(), 221)
            } else {
                StringCipher.decode(byteArrayOf(), 25)
            }
            cache.value = cacheValue
            cache.timestamp = System.currentTimeMillis()
        }
        return cacheValue
    }

    // Unless sync is set, only the two configured region codes are passed through.
    @JvmStatic
    fun getCountryCode(sync: Boolean): String {
        // Empty when the channel equals a decoded value and a stored long (0 if absent) is at most
        // 1000; otherwise the lowercased locale country.
        var location = if (TextDecoder.decrypt(byteArrayOf(), 93) == AppProxy.getChannel() && WorkPrefs.shared.getLong(StringCipher.decode(byteArrayOf(), 25), 0L) <= 1000) {
            ""
        } else {
            LocaleUtils.getCountry(baseAppComponent.context()).lowercase(Locale.getDefault())
        }

        // The comparison is case-sensitive against an already lowercased location, so a configured
        // code with uppercase letters never matches.
        return if (sync) location else if (location.equals(RegionConfig.primaryCode()) || location.equals(RegionConfig.secondaryCode())) location else {
            ""
        }
    }
}
