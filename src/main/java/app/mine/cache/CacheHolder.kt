/*
 * Holds the menu repository as a Lazy built by CoroutineHelpers.createLazy around
 * MenuRepositoryImpl.
 */
package app.mine.cache

import app.mine.cache.api.MenuRepository
import app.mine.cache.impl.MenuRepositoryImpl
import kit.core.util.CoroutineLaunchers.CoroutineHelpers

class CacheHolder {
    @JvmField
    val menuRepository: Lazy<MenuRepository> = CoroutineHelpers.createLazy { MenuRepositoryImpl() }
}
