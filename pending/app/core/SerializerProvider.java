package app.core;

import app.core.sb4;

public final class SerializerProvider {
    /**
     * Always returns the same shared serializer instance.
     */
    public final sb4 serializer() {
        return RssAutoLoginTypeArgsSerializer.INSTANCE;
    }
}
