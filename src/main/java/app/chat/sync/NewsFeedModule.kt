package app.chat.sync

import app.cache.probe.ActivityProvider
import app.core.repository.FeedRepository
import app.cpu.feed.AdLoadRequest
import dagger.internal.Factory
import datasource.FeedCacheStore
import javax.inject.Provider

/** What the news feed page is wired from (NewsFeedFragment wires it by hand): its channel tag and its activity. */
class NewsFeedModule(val tag: String, val activityProvider: ActivityProvider) {

    /** The page's feed source: the content feed of the tag's channel. */
    fun source(): FeedCacheStore = AdLoadRequest(tag, activityProvider.activity, tag)
}

/** Makes the feed page's controller over the feed's store. */
class FeedControllerModule {
    fun controller(repository: FeedRepository): DataHolder.FeedController = DataHolder.FeedController(repository)
}

class NewsFeedModuleSourceFactory(val module: NewsFeedModule) : Factory<FeedCacheStore> {
    override fun get(): FeedCacheStore = module.source()
}

/** The feed the page's view model reads: the module's source, made once (NewsFeedFragment keeps it in a DoubleCheck). */
class FeedCacheFactory(val sourceProvider: Provider<FeedCacheStore>) : Factory<FeedCacheStore> {
    override fun get(): FeedCacheStore = sourceProvider.get()
}

class FeedRepositoryFactory : Factory<FeedRepository> {
    override fun get(): FeedRepository = FeedStore

    object InstanceHolder {
        @JvmField
        val INSTANCE = FeedRepositoryFactory()
    }
}

class FeedControllerModuleFactory(
    val module: FeedControllerModule,
    val repositoryProvider: Provider<FeedRepository>
) : Factory<DataHolder.FeedController> {
    override fun get(): DataHolder.FeedController = module.controller(repositoryProvider.get())
}

class NewsFeedModuleActivityProviderFactory(val module: NewsFeedModule) : Factory<ActivityProvider> {
    override fun get(): ActivityProvider = module.activityProvider
}

class NewsFeedViewModelFactoryProvider(
    val cacheProvider: Provider<FeedCacheStore>,
    val controllerProvider: Provider<DataHolder.FeedController>,
    val activityProvider: Provider<ActivityProvider>
) : Factory<NewsFeedFragment.ViewModelFactory> {
    override fun get(): NewsFeedFragment.ViewModelFactory =
        NewsFeedFragment.ViewModelFactory(cacheProvider.get(), controllerProvider.get(), activityProvider.get())
}
