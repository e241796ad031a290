package app.core;

public final class StateDtoSerializers {

    /**
     * Always returns the shared CaptchaConfigSerializer2 instance rather than a new serializer.
     */
    public final ValueSerializer serializer() {
        return CaptchaConfigSerializer2.INSTANCE;
    }
}
