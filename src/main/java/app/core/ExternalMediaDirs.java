/*
 * Static pass-through that returns the context's external media directories from
 * Context.getExternalMediaDirs.
 */
package app.core;

import android.content.Context;

import java.io.File;

public abstract class ExternalMediaDirs {
    public static File[] externalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
