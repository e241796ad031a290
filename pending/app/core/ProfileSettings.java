/*
 * Serializable marker interface exposing its companion singleton as Companion.
 */
package app.core;

@SerializableMarker
public interface ProfileSettings {
    ProfileSettingsCompanion Companion = ProfileSettingsCompanion.INSTANCE;
}
