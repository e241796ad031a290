/*
 * Runs an endless battery-polling loop for connected tags. After a first one-minute wait, each
 * pass reads the voltage of every connected tag. It pairs that voltage with the current time in a
 * BatteryMeasurement and hands it to the observer's processBatteryMeasurement. It then sleeps
 * before the next pass. The connection map and config are re-read from the observer on every pass,
 * and a failure on one tag is logged without stopping the others.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import com.dorrarex.platform.components.bletags.ktag.data.KtagConnectionImpl
import app.core.BatteryMeasurement
import app.core.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.Date

internal class BatteryObservingBlock(

    private val ktagsBatteryObserverImpl: KtagsBatteryObserverImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(60000L)
        while (true) {
            val activeConnections =
                (ktagsBatteryObserverImpl.ktagInteractor as KtagInteractorImpl).connections.state.value
            activeConnections.forEach { (kid, connection) ->
                val ktag = (connection as KtagConnectionImpl)
                val state = (ktag.stateHolder).state.value
                if (state.isConnected) {
                    runCatching {
                        val now = Date()
                        var batteryLvl = ktag.getBatteryVoltage()

                        // In power save mode the voltage is still read, but the fixed value 2.0f
                        // is reported instead.
                        if (ktagsBatteryObserverImpl.config.powerSaveMode()) {
                            batteryLvl = 2.0f
                        }

                        ktagsBatteryObserverImpl.processBatteryMeasurement(
                            kid,
                            BatteryMeasurement(
                                voltage = batteryLvl,
                                timestamp = now.time
                            )
                        )
                    }.onFailure {
                        Logger.e("[Ktag]", "$kid KtagsBatteryObserverImpl.observeBatteryState() exception", it)
                    }
                }
            }
            // Pause between passes: 30000 ms with fast updates, otherwise 300000 ms.
            val interval = if (ktagsBatteryObserverImpl.config.fastUpdates) {
                30000L
            } else {
                300000L
            }
            delay(interval)
        }
    }
}
