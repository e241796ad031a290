package app.core

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

/**
 * The Huawei / HarmonyOS settings screen where background work of the app can be allowed, where
 * the device has one.
 */
interface HuaweiBackgroundWorkRepository {
    val applicationScope: CoroutineScope
    val prefs: AppPreferences

    fun getBackgroundWorkIntent(): Intent?
}
