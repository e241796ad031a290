package com.dorrarex.petka.data.rss.client

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.core.AppStateProvider
import app.core.DependencyHolder
import app.core.DispatchersProvider
import app.core.LinkedAppClient
import app.core.LinkedAppService
import app.core.RemoteSecurityClient
import app.core.RssClientHolder
import app.core.RssManager
import com.dorrarex.remote.linkedapp.PetkaLinkedTag
import com.dorrarex.remote.linkedapp.PetkaScanState
import com.dorrarex.remote.security_service.RemoteService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext

class RssManagerImpl(
    internal val appContext: Context,
    private val dispatchers: DispatchersProvider,
) : DependencyHolder, RssManager {
    override var sendInProgress: AtomicBoolean? = null
    private val appStateProvider by lazy { AppStateProvider() }
    private val licenseProvider by lazy { RssClientHolder(this) }
    @Volatile private var remoteManager: RemoteSecurityClient? = null

    /**
     * Runs on the IO dispatcher. Returns null when initialization failed or the service is not a
     * LinkedAppService.
     */
    override suspend fun getLinkedAppService(): LinkedAppService? = withContext(dispatchers.io) {
        if (!RemoteSecurityClient.isServiceEnabled(
                appContext,
                "com.evvania.free",
                "com.dorrarex.rss_server.remote.security_service.RemoteSecuritySubscriberService"
            )
        ) {
            // The subscriber service is disabled at this point. An installed package means it is
            // not configured. A missing one makes getPackageInfo throw NameNotFoundException.
            val pm = appContext.packageManager
            try {
                pm.getPackageInfo("com.evvania.free", 0)
                // Not caught by the catch below, since only NameNotFoundException is handled
                // there.
                throw RssManagerException.KisaNotConfigured()
            } catch (e: PackageManager.NameNotFoundException) {
                throw RssManagerException.KisaNotInstalled()
            }
        }

        initialize(this@RssManagerImpl)

        remoteManager?.getService(RemoteService.LinkedApp) as? LinkedAppService
    }

    override suspend fun sendLinkedTags(linkedTags: ArrayList<PetkaLinkedTag>) {
        try {
            // A missing app makes the send a silent no-op. KisaNotConfigured and other failures
            // still reach the outer catch.
            val service = try {
                getLinkedAppService()
            } catch (e: RssManagerException.KisaNotInstalled) {
                null
            }

            if (service != null) {
                val client = service as LinkedAppClient
                client.checkVersion(35)
                client.sendCommand(
                    Bundle().apply {
                        putSerializable("com.dorrarex.remote.linkedapp.impl.EXTRA_PETKA_LINKED_TAGS", linkedTags)
                    },
                    "com.dorrarex.remote.linkedapp.impl.ACTION_SEND_LINKED_TAGS"
                )
            }
            linkedTags.joinToString(", ", "[", "]") { it.macAddress }
        } catch (e: Throwable) {
            // Only failures whose message mentions IllegalStateException become KisaNotStarted.
            // Everything else is rethrown unchanged.
            if (e.message?.contains("IllegalStateException") == true) {
                throw RssManagerException.KisaNotStarted()
            } else {
                throw e
            }
        }
    }

    override suspend fun trySendScanState(state: PetkaScanState) {
        try {
            // A missing app makes the send a silent no-op. KisaNotConfigured and other failures
            // still reach the outer catch.
            val service = try {
                getLinkedAppService()
            } catch (e: RssManagerException.KisaNotInstalled) {
                null
            }

            if (service != null) {
                val client = service as LinkedAppClient
                client.checkVersion(35)
                client.sendCommand(
                    Bundle().apply {
                        putSerializable("com.dorrarex.remote.linkedapp.impl.EXTRA_PETKA_SCAN_STATE", state)
                    },
                    "com.dorrarex.remote.linkedapp.impl.ACTION_SEND_SCAN_STATE"
                )
            }
            state.toString()
        } catch (e: Throwable) {
            if (e.message?.contains("IllegalStateException") == true) {
                throw RssManagerException.KisaNotStarted()
            } else {
                throw e
            }
        }
    }

    companion object {
        // Connects to the remote security client once and registers this manager with it.
        fun initialize(instance: RssManagerImpl) {
            // Locking on the instance with the null check inside means the listener and providers
            // are registered at most once per manager. remoteManager is volatile, so the unlocked
            // read in getLinkedAppService sees the assignment.
            synchronized(instance) {
                try {
                    if (instance.remoteManager == null) {
                        val remote = RemoteSecurityClient.getInstance(
                            instance.appContext
                        )
                        instance.remoteManager = remote
                        remote.listeners.add(instance)
                        val provider = instance.licenseProvider
                        val stateProvider = instance.appStateProvider
                        remote.licenseProvider = provider
                        remote.licenseObserver = stateProvider
                    }
                } catch (e: Exception) {
                    // Initialization failures are ignored; the service then stays unavailable.
                }
            }
        }
    }
}
