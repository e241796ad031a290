/*
 * A CoreUiUtils subtype that only holds the asset file descriptor it was given.
 */
package app.core;

import android.content.res.AssetFileDescriptor;

public final class AssetFileDataSource extends CoreUiUtils {
    public final AssetFileDescriptor descriptor;

    public AssetFileDataSource(final AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
