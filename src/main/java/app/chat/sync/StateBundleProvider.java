/*
 * Builds a NewsFeedFragment.ViewModelFactory from three dependency providers, calling each
 * provider once per get.
 */
package app.chat.sync;

import app.data.repository.StateRepository;

import javax.inject.Provider;

public final class StateBundleProvider implements Provider {
    public final Provider<NetworkHub.ApiService> firstProvider;
    public final Provider<Callbacks.StatusListener> secondProvider;
    public final Provider<StateRepository> thirdProvider;

    public StateBundleProvider(Provider<NetworkHub.ApiService> firstProvider, Provider<Callbacks.StatusListener> secondProvider, Provider<StateRepository> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // Every call makes a new factory, and ConfigInjector wraps this provider in DoubleCheck so
        // that one factory is shared. Arguments are fetched in field order, so the first provider
        // runs before the other two.
        return new NewsFeedFragment.ViewModelFactory(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
