/*
 * A contract exposing a Uri and an enabled flag, with Companion bound to
 * UriProviderCompanion.INSTANCE.
 */
package app.core;

import android.net.Uri;

@SerializableMarker
public interface UriProvider {

    UriProviderCompanion Companion = UriProviderCompanion.INSTANCE;

    Uri getUri();

    boolean isEnabled();
}
