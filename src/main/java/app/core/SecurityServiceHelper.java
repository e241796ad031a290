package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The security-service part's record of the companion security app on this phone: whether it was
 * uninstalled (set by KsUninstallReceiver when the package is removed), kept in the app's preferences.
 */
public final class SecurityServiceHelper {
    private static volatile SecurityServiceHelper instance;
    private final SharedPreferences preferences;

    private SecurityServiceHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("security_service", Context.MODE_PRIVATE);
    }

    public static SecurityServiceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SecurityServiceHelper.class) {
                if (instance == null) {
                    instance = new SecurityServiceHelper(context);
                }
            }
        }
        return instance;
    }

    public void setUninstalled(boolean uninstalled) {
        preferences.edit().putBoolean("uninstalled", uninstalled).apply();
    }
}
