package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.core.AppVersionInfo as ApplicationVersionInfo

/**
 * Only isDebug has a default. The battery mock is a provider function, so every call reads the
 * current setting.
 */
data class ComponentsKtagConfiguration(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val useProdServer: Boolean,
    val userBleMacListProvider: UserBleMacListProvider,
    val applicationVersionInfo: ApplicationVersionInfo?,
    val ktagDetectionHashesStore: KtagDetectionHashesStore?,
    val mockBatteryLowProvider: () -> Boolean,
    val mockBatteryTimeouts: Boolean,
    val analyticsInteractor: AnalyticsInteractor?,
    val isDebug: Boolean = false,
)
