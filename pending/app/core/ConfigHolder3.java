/*
 * Interface exposing a shared companion singleton through its Companion constant.
 */
package app.core;

@SerializableMarker
public interface ConfigHolder3 {

    public static final ConfigHolder3Companion Companion = ConfigHolder3Companion.INSTANCE;
}
