/*
 * Stores a menu ItemBatch as Gson JSON in KvStore's mmkv and parses stored JSON back into an
 * ItemBatch. Serialization failures are printed and become null or false instead of exceptions.
 */
package app.mine.cache.impl

import app.mine.cache.api.MenuRepository
import app.logging2.Logs
import app.parcel.ItemBatch
import app.pay.wx.storage.KvStore
import com.google.gson.Gson

class MenuRepositoryImpl : MenuRepository {
    override fun getMenu(): ItemBatch? {
        val kv = KvStore.instance
        // A missing key decodes to the empty default, and orEmpty also maps null to empty, so
        // moduleTitle is never null.
        val moduleTitle: String = kv.mmkv.decodeString(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 203), "").orEmpty()
        Logs.logPair(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 185),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 214) + moduleTitle
        )
        return if (moduleTitle.isNotEmpty()) {
            return try {
                Gson().fromJson(moduleTitle, ItemBatch::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    override fun saveMenu(body: ItemBatch): Boolean {
        val moduleJson: String? = try {
            Gson().toJson(body)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        Logs.logPair(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 71),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 31) + moduleJson
        )
        // Nothing is written when toJson failed or gave an empty string; false reports that to the
        // caller.
        if (!moduleJson.isNullOrEmpty()) {
            val kv = KvStore.instance
            kv.mmkv.encode(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 84), moduleJson)
            return true
        } else {
            return false
        }
    }
}
