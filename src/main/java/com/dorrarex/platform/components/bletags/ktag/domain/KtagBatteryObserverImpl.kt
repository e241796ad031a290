/*
 * Turns battery readings from the interactor's measurement stream into NORMAL or LOW states for
 * each address, and publishes them on shared flows keyed by address. startBatteryObserving
 * launches a collector that hands each address and measurement to processBatteryMeasurement. That
 * function decides whether to persist the reading, re-reads the stored reading to pick the state,
 * and emits it only if the state or the day has changed. Three concurrent maps carry state across
 * calls: the flow for each address, the last emitted state, and the date of the measurement that
 * produced it.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import app.core.BatteryMeasurement
import app.core.ComponentsKtagConfiguration
import app.core.DtoSerializer
import app.core.KTagsBatteryObserver
import app.core.KtagBatteryMeasurementsStorage
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.Logger2
import kotlinx.coroutines.launch
import com.dorrarex.platform.components.bletags.ktag.data.battery.KtagsBatteryMeasurementsStorageImpl
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import app.core.KtagInteractor

private const val TAG = "[Ktag]"

internal class KtagBatteryObserverImpl(
    private val config: ComponentsKtagConfiguration,
    private val ktagInteractor: KtagInteractor,
    private val storage: KtagBatteryMeasurementsStorage): KTagsBatteryObserver {

    private val statusFlows = ConcurrentHashMap<String, MutableSharedFlow<KtagBatteryState>>()
    private val batteryStates = ConcurrentHashMap<String, KtagBatteryState>()
    private val lastUpdateDates = ConcurrentHashMap<String, Date>()

    companion object {
        // This is called with the observer itself as config, and reads its storage, configuration
        // and maps. The state is chosen from the persisted reading, not from the incoming one.
        internal fun processBatteryMeasurement(config: KtagBatteryObserverImpl, address: String, measurement: BatteryMeasurement) {
            Logger2.d(TAG, "${address} KtagsBatteryObserverImpl.processMeasurement() measurement=$measurement")

            val storageImpl = (config.storage as KtagsBatteryMeasurementsStorageImpl)
            // Пытаемся вычитать измерение с памяти
            val prevMeasurement = storageImpl.readMeasurements(address)

            // Определение что нужно обновить
            val normalBatteryStatus = measurement.voltage >= 3.0f
            val lowBatteryStatus = measurement.voltage <= 2.75f
            // Readings strictly between 2.75 and 3.0 are ambiguous. They replace a stored reading
            // only when none exists or the stored one is older than the window.
            val batteryStatusUnknown = measurement.voltage > 2.75f && measurement.voltage < 3.0f
            // 43_200_000 ms is 12 hours. When mockBatteryTimeouts is set, the window shrinks to
            // 1_800_000 ms, which is 30 minutes.
            val timeWindow = 43_200_000L
            val isObsoleteMeasurement =
                prevMeasurement != null &&
                        measurement.timestamp - prevMeasurement.timestamp > if (config.config.mockBatteryTimeouts) 1_800_000L else timeWindow

            // Example: a stored reading of 2.6 at time T and a new reading of 2.9 at T+1 h is
            // neither normal, low, first nor obsolete. Storage keeps 2.6 and LOW is reported. The
            // same 2.9 at T+13 h overwrites it and yields NORMAL.
            var shallUpdateStorage =
                normalBatteryStatus ||
                lowBatteryStatus ||
                 (prevMeasurement == null || (batteryStatusUnknown && isObsoleteMeasurement))
            if (shallUpdateStorage) {
                val encodedNew = DtoSerializer.serialize(measurement, BatteryMeasurement.serializer())
                Logger2.d(TAG, "${address} KtagsBatteryMeasurementsStorageImpl.setKtagBatteryMeasurement() measurement=$encodedNew")
                storageImpl.store.value.edit().putString(address, encodedNew).apply()
            }

            val updatedKtag = storageImpl.readMeasurements(address)
            // Anything above 2.75 counts as NORMAL, so a stored ambiguous reading such as 2.9 maps
            // to NORMAL. If nothing is stored, the function returns without emitting.
            val batteryInfo = updatedKtag?.run {
                if (voltage > 2.75f) KtagBatteryState.NORMAL else KtagBatteryState.LOW
            } ?: return

            val measurementDate = Date(measurement.timestamp)
            val oldState = config.batteryStates[address]
            val lastUpdated = config.lastUpdateDates[address]

            // An emit is skipped only when the state is unchanged and the measurement falls on the
            // same calendar day, in the default time zone, as the last emit. An unchanged state is
            // therefore re-published at most once per calendar day.
            val sameDay = if (oldState != batteryInfo || lastUpdated == null) {
                false
            } else {
                val today = Calendar.getInstance().apply { time = measurementDate }
                val lastUpdatedDay = Calendar.getInstance().apply { time = lastUpdated }
                today.get(Calendar.DAY_OF_YEAR) == lastUpdatedDay.get(Calendar.DAY_OF_YEAR)
                        && today.get(Calendar.YEAR) == lastUpdatedDay.get(Calendar.YEAR)
            }

            if (sameDay) {
                return
            } else {
                config.batteryStates[address] = batteryInfo
                config.lastUpdateDates[address] = measurementDate
                config.getOrCreateStatusFlow(address).tryEmit(batteryInfo)
            }
        }
    }

    override fun getOrCreateStatusFlow(address: String) =
        statusFlows.computeIfAbsent(address, StatusFlowFactory)

    override fun startBatteryObserving() {
        config.coroutineScope.launch {
            // Each call launches another collector on the configured scope, and nothing here
            // cancels it.
            ktagInteractor.observeMeasurements().collect {
                processBatteryMeasurement(this@KtagBatteryObserverImpl, it.first, it.second)
            }
        }
    }
}
