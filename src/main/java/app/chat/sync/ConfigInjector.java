/*
 * Wires the providers that build a NewsFeedFragment's dependencies from a ConfigEntry and a
 * Placeholder, then hands the results to a loaded fragment. The constructor creates each provider
 * after the ones it depends on, because each dependent provider receives the fields assigned
 * before it. The ad, status-listener and view-model-factory providers are wrapped in DoubleCheck,
 * so each yields one shared instance. onLoaded then reads the factory and presenter from those
 * memoized providers.
 */
package app.chat.sync;

import android.content.Context;

import app.chat.sync.feed.ActivityUtils;
import app.cpu.feed.AdLoadRequest;
import app.data.repository.StateRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ConfigInjector extends AppListStateObserver {
    public Provider<String> nameProvider;
    public Provider<Context> contextProvider;
    public Provider<String> tagProvider;
    public Provider<AdLoadRequest> listenerProvider;
    public Provider<MessageSink> modelProvider;
    public Provider<Callbacks.StatusListener> dataProvider;
    public Provider<StateRepository> stateProvider;
    public Provider<NewsFeedFragment.ViewModelFactory> bundleProvider;

    public ConfigInjector(ConfigEntry source, Placeholder config, ConfigInjector$Access options) {
        this.nameProvider = new NameProvider(source);
        this.contextProvider = new ContextProvider(source);
        this.tagProvider = new AppFileInfo(source);
        Provider adProvider = new ActivityUtils(this.nameProvider, this.contextProvider, this.tagProvider);
        this.listenerProvider = DoubleCheck.provider(adProvider);
        this.modelProvider = new AppLogger(this.nameProvider);
        // Because this provider is memoized, the status listener passed into the factory and the
        // one set as the fragment's presenter are the same object.
        this.dataProvider = DoubleCheck.provider(new ServiceInitProvider(config, this.modelProvider));
        this.stateProvider = new BaseDialogFragment(source);
        Provider bundleProvider2 = new StateBundleProvider((Provider) this.listenerProvider, this.dataProvider, this.stateProvider);
        this.bundleProvider = DoubleCheck.provider(bundleProvider2);
    }

    @Override
    public void onLoaded(NewsFeedFragment node) {
        node.factory = this.bundleProvider.get();
        node.presenter = this.dataProvider.get();
    }
}
