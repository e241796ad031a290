/*
 * Serializable contract for a source that exposes a text label and a Uri. Its Companion constant
 * points at PetAvatarSerializer.INSTANCE.
 */
package app.core;

import android.net.Uri;

@SerializableMarker
public interface ResourceSource {
    PetAvatarSerializer Companion = PetAvatarSerializer.INSTANCE;

    String label();

    Uri uri();
}
