/*
 * Creates and keeps one BrowserConnection for a given component and callback. LOG_ENABLED is
 * computed once at class load at level 3, which is Log.DEBUG.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public final class MediaBrowserHolder {
    public static final boolean LOG_ENABLED = Log.isLoggable("MediaBrowserCompat", 3);
    public final BrowserConnection connection;

    public MediaBrowserHolder(Context context, ComponentName componentName, BrowserConnectionCallback callback) {
        this.connection = new BrowserConnection(context, componentName, callback);
    }
}
