/*
 * Forwards to the three-argument Service.startForeground, whose last int carries the foreground
 * service type flags.
 */
package app.core;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceForegroundCompat {
    public static void startForeground(final Service service, final int n, final Notification notification, final int n2) {
        service.startForeground(n, notification, n2);
    }
}
