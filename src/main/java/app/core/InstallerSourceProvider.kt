/*
 * Reports the installing package's name, through getInstallSourceInfo on Android R and later or
 * getInstallerPackageName before it. A thrown exception and a null name both give the empty
 * default.
 */
package app.core

import android.content.Context
import android.os.Build

class InstallerSourceProvider(val context: Context) : LicenseNotifier {
    override fun installerPackageName(): String =
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        }.getOrDefault("") ?: ""
}
