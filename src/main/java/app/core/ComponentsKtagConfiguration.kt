package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.core.AppVersionInfo as ApplicationVersionInfo

/**
 * Only isDebug has a default. The battery mock is a provider function, so every call can supply
 * values.
 */
data class ComponentsKtagConfiguration(
    val isDebug: Boolean = false,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val useProdServer: Boolean,
    val userBleMacListProvider: UserBleMacListProvider,
    val applicationVersionInfo: ApplicationVersionInfo?,
    val ktagDetectionHashesStore: KtagDetectionHashesStore?,
    val mockBatteryLowProvider: () -> IntervalValues<Boolean>,
    val mockBatteryTimeouts: Boolean,
    val analyticsInteractor: AnalyticsInteractor?,
)
