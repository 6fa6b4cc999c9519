/*
 * Supplies the Context held by the ConfigEntry's value, reading it again on each get call.
 */
package app.chat.sync;

import android.content.Context;

import codec.strings.StringDecoder;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final ConfigEntry source;

    public ContextProvider(ConfigEntry source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Context context = this.source.value.getContext();
        // A null context fails here with a NullPointerException instead of reaching the providers
        // that consume it.
        Objects.requireNonNull(context, StringDecoder.decode(new byte[]{}, 37));
        return context;
    }
}
