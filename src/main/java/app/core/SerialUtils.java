package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** Package helpers of the remote security client. */
public final class SerialUtils {
    /** The installed version code of [packageName]; fails when it is not installed. */
    public static int getVersionCode(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return (int) context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
    }
}
