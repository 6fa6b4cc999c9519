/*
 * Contract for storing one menu ItemBatch and reading it back.
 */
package app.mine.cache.api

import app.parcel.ItemBatch

interface MenuRepository {
    fun saveMenu(body: ItemBatch): Boolean
    fun getMenu(): ItemBatch?
}
