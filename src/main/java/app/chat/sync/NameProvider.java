/*
 * Supplies the ConfigEntry's key as the name string, reading it on each get call.
 */
package app.chat.sync;

import app.util.text.ByteDecoder;

import java.util.Objects;

import javax.inject.Provider;

public final class NameProvider implements Provider {
    public final ConfigEntry source;

    public NameProvider(ConfigEntry source) {
        this.source = source;
    }

    @Override
    public Object get() {
        String key = this.source.key;
        // A null key throws a NullPointerException here.
        Objects.requireNonNull(key, ByteDecoder.decode(new byte[]{}, 37));
        return key;
    }
}
