/*
 * Produces the status listener by taking a MessageSink from the wrapped provider and returning
 * that same object after null checks; the Placeholder is only passed to a null check and is not
 * otherwise read.
 */
package app.chat.sync;

import app.util.NullChecks;
import codec.strings.StringDecoder;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceInitProvider implements Provider {
    public final Placeholder config;
    public final Provider<MessageSink> valueProvider;

    public ServiceInitProvider(Placeholder config, Provider<MessageSink> valueProvider) {
        this.config = config;
        this.valueProvider = valueProvider;
    }

    @Override
    public Object get() {
        Placeholder config = this.config;
        // The sink is fetched before either check, so a failing sink provider throws before the
        // config is checked.
        MessageSink response = this.valueProvider.get();
        Objects.requireNonNull(config);
        NullChecks.checkParameter(response, StringDecoder.decode(new byte[]{}, 204));
        // the decoded message is not used
        StringDecoder.decode(new byte[]{}, 30);
        return response;
    }
}
