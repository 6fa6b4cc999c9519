/*
 * Pairs a loaded payload of any type with its status and a message.
 */
package ad.loader.core.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdResult<T>(@JvmField val data: T, @JvmField val status: AdStatus, val message: String)
