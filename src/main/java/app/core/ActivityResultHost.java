/*
 * Contract for objects that can supply an AndroidX ActivityResultRegistry.
 */
package app.core;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultHost {
    ActivityResultRegistry getActivityResultRegistry();
}
