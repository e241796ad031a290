package com.dorrarex.petka.data.location

import android.app.Application
import app.core.GeoData
import app.core.Ktag
import app.core.KtagCreateSuccess
import app.core.TagsGeoBleDataSource
import app.core.TagsGeoProximityDataSource
import com.dorrarex.petka.presentation.ScreensTestApp
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import localservers.GeoServer
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tags' last places from the geo server: the user's stored tags asked of the server's last-geo
 * route by TagsGeoNetworkDataSourceImpl, published by KtagsGeoRepositoryImpl; a recent place is
 * live, an old one is the last known.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagsGeoTest {
    private class NoPlaces : TagsGeoBleDataSource, TagsGeoProximityDataSource {
        override val mutableTagsGeoState = MutableStateFlow<Map<Ktag, GeoData>>(emptyMap())
        override val mutableKtagsState = MutableStateFlow<Map<Ktag, GeoData>>(emptyMap())
        override suspend fun observeTagsBle() {}
        override suspend fun observeTagsProximity() {}
    }

    @Test
    fun theTagsLastPlacesComeFromTheGeoServer() = runBlocking {
        val app = ScreensTestApp()
        val hash = ByteArray(14) { (0x40 + it).toByte() }
        val ktag = (app.ktagsRepository.createKtag("C0:FF:EE:00:11:33", hash) as KtagCreateSuccess).ktag
        val old = System.currentTimeMillis() - 60 * 60_000L // an hour ago: past the server's live window
        LocalServers.geo.detections += GeoServer.Detection(Base64.getEncoder().encodeToString(hash), 55.75, 37.62, 10.0, old)

        val network = TagsGeoNetworkDataSourceImpl(app.dispatchers, app.geoApi, app.ktagsRepository.ktagsDbDataSource, app.scope)
        val repository = KtagsGeoRepositoryImpl(app.dispatchers, network, NoPlaces(), NoPlaces(), app.ktagsRepository)
        val observing = CoroutineScope(Dispatchers.IO)
        repository.startTagsGeoObserving(observing)
        app.awaitUntil { repository.networkGeoFlow.value.keys.any { it.id == ktag.id } }
        val place = repository.networkGeoFlow.value.entries.first { it.key.id == ktag.id }.value
        assertEquals(55.75, place.point.latitude, 1e-6)
        assertEquals(old, place.timestamp)
        assertEquals("an old place is the last known one", true, place.isFromLastKnownPosition)
        // The observer re-fetches the old place whenever the map changes: it ends here, its fetches done or
        // dropped, so none can publish the old place after the refresh's live one.
        observing.coroutineContext.job.cancelAndJoin()

        LocalServers.geo.detections += GeoServer.Detection(Base64.getEncoder().encodeToString(hash), 55.76, 37.63, 8.0, System.currentTimeMillis())
        repository.refreshGeo(ktag)
        app.awaitUntil { repository.networkGeoFlow.value.entries.any { it.key.id == ktag.id && it.value.point.latitude == 55.76 } }
        assertFalse(repository.networkGeoFlow.value.entries.first { it.key.id == ktag.id }.value.isFromLastKnownPosition)
    }
}
