package app.mine.cache

import app.mine.cache.api.MenuRepository
import app.mine.cache.impl.MenuRepositoryImpl
import shared.base.ktx.delegate.lazyInit

class CacheHolder {
    @JvmField
    val menuRepository: Lazy<MenuRepository> = lazyInit { MenuRepositoryImpl() }
}
