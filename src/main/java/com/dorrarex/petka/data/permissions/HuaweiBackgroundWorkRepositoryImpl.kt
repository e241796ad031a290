/*
 * Picks a vendor settings intent based on the detected HarmonyOS or EMUI version. Both versions
 * are read lazily by reflection, and any failure gives null. The intent is returned only when an
 * installed activity can handle it.
 */
package com.dorrarex.petka.data.permissions

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.core.AppPreferences
import kotlinx.coroutines.CoroutineScope
import app.core.HuaweiBackgroundWorkRepository

/**
 * Finds the Huawei / HarmonyOS settings screen where background work of the app can be allowed.
 */
class HuaweiBackgroundWorkRepositoryImpl(
    private val applicationContext: Context,
    override val applicationScope: CoroutineScope,
    override val prefs: AppPreferences,
) : HuaweiBackgroundWorkRepository {
    /**
     * Reads a hidden system property by reflection; for example "EmotionUI_9.1.0" splits to
     * "9.1.0" and then gives 9. A value with no underscore, a non-numeric part or any reflection
     * error gives null.
     */
    private val emuiVersion: Int? by lazy {
        runCatching {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val versionStr = get.invoke(c, "ro.build.version.emui") as String
            versionStr.split("_").getOrNull(1)
                ?.substringBefore('.')
                ?.toIntOrNull()
        }.getOrNull()
    }
    /**
     * The class exists only on HarmonyOS, so elsewhere the lookup throws and the value is null;
     * "2.0.0" gives 2, and a non-numeric prefix throws and also gives null.
     */
    private val harmonyOsVersion: Int? by lazy {
        runCatching {
            val c = Class.forName("ohos.system.version.SystemVersion")
            val get = c.getMethod("getVersion")
            val versionStr = get.invoke(c) as String
            versionStr.substringBefore('.').toInt()
        }.getOrNull()
    }

    // Returns null when the matching settings screen is not installed.
    override fun getBackgroundWorkIntent(): Intent? {
        // A local copy allows smart casting below; the delegated harmonyOsVersion cannot be smart
        // cast, hence the !!.
        val emuiVersion = emuiVersion
        // HarmonyOS 2 or newer takes precedence over any EMUI version that is also reported.
        val intent = if (harmonyOsVersion != null && harmonyOsVersion!! >= 2) {
            Intent().setComponent(
                ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$AppAndNotificationDashboardActivity",
                ),
            )
        } else if (emuiVersion != null) {
            // EMUI 5 and below use the older protect screen; 6 and above use the startup-app
            // manager action.
            if (emuiVersion <= 5) {
                Intent().setComponent(
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity",
                    ),
                )
            } else {
                Intent("huawei.intent.action.HSM_STARTUPAPP_MANAGER")
            }
        } else {
            null
        }
        // resolveActivity returns null when no installed activity matches the intent, so no
        // unresolvable intent is returned.
        return if (intent != null && intent.resolveActivity(applicationContext.packageManager) != null) {
            intent
        } else {
            null
        }
    }
}
