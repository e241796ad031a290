/*
 * Serializable marker interface that exposes ComposeMarkerCompanion.INSTANCE as its Companion
 * constant.
 */
package app.core;

@SerializableMarker
public interface ComposeMarker {
    ComposeMarkerCompanion Companion = ComposeMarkerCompanion.INSTANCE;
}
