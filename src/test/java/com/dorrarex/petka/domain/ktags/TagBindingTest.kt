package com.dorrarex.petka.domain.ktags

import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Looper
import android.os.ParcelUuid
import app.core.AppPreferences2
import app.core.BleConfig
import app.core.BleUuids
import app.core.BluetoothPermissionsRepository
import app.core.ComponentsLocationConfiguration
import app.core.ConnectionEvent
import app.core.LocationSource
import app.core.KtagCreateSuccess
import com.dorrarex.petka.domain.models.PetKind
import app.core.PetSaveSuccess
import app.core.PetUpdateSuccess
import app.core.ScanRecordReader
import app.core.ScanResultsValidator
import app.core.UncreatedPetData
import app.core.beepWithRetry
import com.dorrarex.petka.domain.ScanningInteractorImpl
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import com.dorrarex.platform.components.bletags.TestTag
import com.dorrarex.platform.components.bletags.core.connection.DeviceConnectionImpl
import com.dorrarex.platform.components.bletags.ktag.data.network.KtagsDetectionsSenderImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionInteractorImpl
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import okhttp3.OkHttpClient
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionsProcessor
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.ktag.KtagStandInDevice

/**
 * Connecting a tag to a pet, at the domain level: the tag heard by the scan (ScanningInteractorImpl
 * over the detection interactor and KtagScanBroadcastReceiver), registered with the geo server by
 * its MAC and advertised hash, bound to the pet on the pets server, then beeped with the key the
 * server issued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagBindingTest {
    @Test
    fun aHeardTagIsRegisteredBoundToThePetAndBeeps() = runBlocking {
        val app = ScreensTestApp()
        KtagTestEnvironment.bluetoothOn()
        val context = KtagTestEnvironment.context
        val heard = TestTag()
        heard.device().install(context)

        val configuration = KtagTestEnvironment.ktagConfiguration()
        val location = ComponentsLocationConfiguration(context = context, coroutineScope = configuration.coroutineScope)
        val detection = KtagDetectionInteractorImpl(
            configuration,
            KtagDetectionsProcessor(
                KtagsDetectionsSenderImpl(configuration, OkHttpClient()),
                LocationProviderImpl(LocationSource(location), location), configuration, configuration.userBleMacListProvider,
            ),
            configuration.coroutineScope,
            object : ScanResultsValidator {}, BluetoothPermissionsRepository(configuration),
        )
        val scanning = ScanningInteractorImpl(
            detection, context, AppPreferences2(context, app.gson).apply { isFrwCompleted = true; scanStarted = true },
            KtagTestEnvironment.permissionsGranted(), app.scope,
        )
        // Listens before the tag advertises (the flow keeps no past detections).
        val candidate = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(20_000L) { scanning.tagsFlow.first() } }
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(BleUuids.KTAG_SERVICE_UUID)).build()
        scanner.startScan(listOf(filter), ScanSettings.Builder().build(), detection.pendingIntent)
        Thread.sleep(300)
        heard.device().advertise(context)
        shadowOf(Looper.getMainLooper()).idle()
        val scanResult = candidate.await().scanResult
        assertEquals(heard.tag, scanResult.device.address)
        withTimeout(10_000L) { scanning.discoveredTagsFlow.first { it.isNotEmpty() } }

        val hash = ScanRecordReader.readAdvRecord(scanResult)!!
        val ktag = (app.ktagsRepository.createKtag(scanResult.device.address, hash) as KtagCreateSuccess).ktag
        val pet = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex", kind = PetKind.Cat)) as PetSaveSuccess).pet
        assertTrue(app.petsRepository.connectKtagToPet(pet, ktag, false) is PetUpdateSuccess)
        assertEquals("Rex", app.petsRepository.getPetWithKtagId(ktag.id)?.name)

        // The tag now answers with the key and suffix the server issued for it.
        val device = KtagStandInDevice(ktag.mac, ktag.key, ktag.suffix, hash).install(context)
        val interactor = KtagInteractorImpl(configuration, detection)
        // Retries: the first link to a tag can stall (the status observer waits for the
        // operations lock while the Nordic connect runs; seen since the scan observer runs beside).
        assertTrue(interactor.beepWithRetry(ktag.mac, ktag.key, ktag.suffix, attempts = 3) { })
        assertTrue(device.log.toString(), device.log.containsAll(listOf("auth ok", "sound 8")))
    }

    @Test
    fun aTagOutOfRangeLeavesItsLinkDisconnected() = runBlocking {
        KtagTestEnvironment.bluetoothOn()
        val context = KtagTestEnvironment.context
        val device = TestTag().device().install(context).apply { goAway() }
        val connection = DeviceConnectionImpl(device.address, BleConfig(context, false))
        // The link is never made, so creating the client times out after ten seconds.
        assertTrue(runCatching { connection.connect() }.isFailure)
        assertTrue(connection.stateManager.state.value is ConnectionEvent.ConnectionState.Disconnected)
    }
}
