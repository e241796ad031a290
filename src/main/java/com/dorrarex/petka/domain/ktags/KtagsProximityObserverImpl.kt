/*
 * Derives, for each of the user's own tags, whether it is near (its MAC is in the latest scan
 * batch) and whether it is connected (its MAC is in the connected set), using two state flows that
 * startObserving fills from the scanning and tag interactors. Background coroutines in the
 * application scope report MACs that appear in or vanish from consecutive scan batches. They also
 * drop the strongest-signal record of own tags that are no longer near. Until startObserving runs,
 * both sets stay empty, so every own tag has isNear and isConnected false.
 */
package com.dorrarex.petka.domain.ktags

import com.dorrarex.coroutines.combineState
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.core.BleScanResult
import app.core.Ktag
import app.core.KtagInteractor
import app.core.KtagProximity
import app.core.KtagsProximityObserver
import app.core.KtagsInfoInteractor
import app.core.ScanningInteractor

/**
 * Отслеживает близость собственных Мини-К по результатам сканирования и подключениям.
 */
class KtagsProximityObserverImpl(
    private val applicationScope: CoroutineScope,
    private val ktagInteractor: KtagInteractor,
    private val scanningInteractor: ScanningInteractor,
    private val ktagsInfoInteractor: KtagsInfoInteractor
) : KtagsProximityObserver {

    // Максимальный уровень Rssi по MAC-адресу
    private val ktagProximityCache = ConcurrentHashMap<String, Int>()
    /**
     * Each scan batch replaces this set wholesale, so it holds only the MACs of the latest batch,
     * not an accumulation of earlier ones.
     */
    private val scannedMacsFlow = MutableStateFlow<Set<String>>(emptySet())
    private val connectedMacsFlow = MutableStateFlow<Set<String>>(emptySet())
    private val nearMacFlows = mutableMapOf<String, Flow<Boolean>>()
    private val ktagStateFlows = mutableMapOf<String, Flow<Boolean?>>()

    /**
     * The tag list becomes a set held eagerly as state, so a tag listed twice gets one entry, and
     * each tag is paired with membership of its MAC in both sets.
     */
    override val ownKtagsProximityFlow: StateFlow<Map<Ktag, KtagProximity>> = ktagsInfoInteractor.observeKtags()
        .map { ktags -> ktags.toSet() }
        .stateIn(
            applicationScope,
            SharingStarted.Eagerly,
            emptySet()
        )
        .combineState(scannedMacsFlow, connectedMacsFlow, applicationScope) { ktags, scanned, connected ->
            ktags.associateWith { ktag ->
                KtagProximity(
                    isNear = scanned.contains(ktag.mac),
                    isConnected = connected.contains(ktag.mac)
                )
            }
        }

    init {
        applicationScope.launch {
            // Only own tags reported not near lose their cached RSSI; entries for other scanned
            // addresses are never removed here.
            ownKtagsProximityFlow.collect { ktagProximityMap ->
                ktagProximityMap.filterValues { proximity -> !proximity.isNear }.keys
                    .forEach { ktag -> ktagProximityCache.remove(ktag.mac) }
            }
        }
        applicationScope.launch {
            var previousScannedMacs = emptySet<String>()
            // Set differences between consecutive batches: previous {A, B} and new {B, C} report C
            // as discovered and A as lost, while B, present in both, is not reported again.
            scannedMacsFlow.collect { scannedMacs ->
                (scannedMacs - previousScannedMacs).forEach(ktagInteractor::onKtagDiscovered)
                (previousScannedMacs - scannedMacs).forEach(ktagInteractor::onKtagLost)
                previousScannedMacs = scannedMacs
            }
        }
        applicationScope.launch {
            ktagsInfoInteractor.observeKtags().collect { ktags ->
                val ownMacs = ktags.map { ktag -> ktag.mac }.toSet()
                nearMacFlows.keys.retainAll(ownMacs)
                ktagStateFlows.keys.retainAll(ownMacs)
            }
        }
    }

    /**
     * Unlike ownKtagsProximityFlow, a connected MAC also counts as near here, and any MAC can be
     * asked, whether owned or not.
     */
    override fun observeIsKtagNear(mac: String): Flow<Boolean> {
        return combine(scannedMacsFlow, connectedMacsFlow) { scanned, connected ->
            mac in scanned || mac in connected
        }.distinctUntilChanged()
    }

    /**
     * Запускает наблюдение за результатами сканирования и подключениями к Мини-К.
     */
    override fun startObserving() {
        startScanObserving()
        startConnectionsObserving()
    }

    private fun startScanObserving() {
        applicationScope.launch {
            scanningInteractor.observeScanResults().collect { scanResults -> onScanResult(scanResults) }
        }
    }

    private fun startConnectionsObserving() {
        applicationScope.launch {
            ktagInteractor.observeConnectedKtagMacs().collect {
                connectedMacsFlow.value = it
            }
        }
    }

    private fun onScanResult(scanResults: Set<BleScanResult>) {
        scanResults.forEach { scanResult ->
            val prevMaxRssi = ktagProximityCache[scanResult.address]
            // Keeps the strongest RSSI seen for the address: a first reading of -70 is stored as
            // is, a later -60 replaces it, and a later -80 does not.
            ktagProximityCache[scanResult.address] = max(prevMaxRssi ?: scanResult.rssi, scanResult.rssi)
        }

        scannedMacsFlow.value = scanResults.map { it.address }.toSet()
    }
}
