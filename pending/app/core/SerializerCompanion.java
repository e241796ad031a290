/*
 * serializer() hands back the single ParamsSerializer.INSTANCE each time it is called.
 */
package app.core;

public final class SerializerCompanion {
    public final ClassSerializer serializer() {
        return ParamsSerializer.INSTANCE;
    }
}
