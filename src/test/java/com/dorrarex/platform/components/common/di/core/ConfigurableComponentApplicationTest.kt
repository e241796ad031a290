package com.dorrarex.platform.components.common.di.core

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.core.AgreementsProvider
import app.core.AuthComponentProvider
import app.core.AuthParams
import app.core.SignedIn
import app.core.BaseListener
import app.core.DiModuleBuilder
import app.core.HardwareIdProvider
import app.core.ModularServiceLocator
import app.core.NetworkListenerDispatcher
import app.core.ServiceSetHolder
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.myk.core.MykCoreModules
import com.dorrarex.platform.components.common.service.CommonServiceDiConnectionModule
import com.dorrarex.platform.components.common.ui.di.CommonUiConnectionModule
import com.dorrarex.platform.wrappers.ksn.statistics.lin.KsnStatisticsLinWrapper
import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.on
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

/** The platform's DI connection modules, joined as the app joins them, resolve their bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurableComponentApplicationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun platformModulesBuildOneGraph() {
        val android = AndroidDiConnectionModule { app }
        // A module that needs the Android bindings imports that module again; it is imported once.
        val dependent = object : DiConnectionModule() {
            override fun DiModuleBuilder.buildModule() = applyModule(android)
        }
        val component = ConfigurableComponentApplication {
            listOf(android, CommonUiConnectionModule(), CommonServiceDiConnectionModule(), dependent)
        }
        val direct = component.di.direct

        val storeFactory = direct.instance<StoreFactory>()
        assertTrue(storeFactory is DefaultStoreFactory)
        assertSame(storeFactory, component.getInstance(StoreFactory::class.java))
        assertSame(app, direct.instance<Application>())
        assertTrue((direct.instance<AgreementsProvider>() as ServiceSetHolder).services.isEmpty())

        val onContext = component.di.on<Context>(app).direct
        assertSame(app.resources, onContext.instance<Resources>())
        assertTrue(onContext.instance<LayoutInflater>() is LayoutInflater)
        // A View reaches the Context bindings through its translator.
        assertSame(app.resources, component.di.on(View(app)).direct.instance<Resources>())
    }

    @Test
    fun accountModulesBuildTheNativeLocatorAndTheAccountInteractor() {
        // Wired as MyKDiBuilder's providers wire them (fresh accounts and native stand-in).
        val modules = MykCoreModules(app)
        val component = ConfigurableComponentApplication { modules.others + CommonUiConnectionModule() + modules.account }
        val direct = component.di.direct

        // Every module's spec is in the locator's set: their keys and required modules make one graph.
        (component.getInstance(ModularServiceLocator::class.java) as ModularServiceLocator).configureModules().getOrThrow()
        // The account core was registered with the device's hardware id hash, which the device-info store keeps.
        val hardwareId = runBlocking { direct.instance<HardwareIdProvider>().getHardwareId() }
        assertEquals(64, hardwareId.hardwareSHA256Hash.length)
        assertEquals(hardwareId.hardwareSHA256Hash, NativeStandIn.hardwareIdSha256)
        assertEquals(hardwareId, runBlocking { direct.instance<HardwareIdProvider>().getHardwareId() })

        assertTrue(direct.instance<KsnStatisticsLinWrapper>().module.pointer != 0L)
        val services = direct.instance<Set<BaseListener>>()
        assertTrue(services.any { it is NetworkListenerDispatcher } && services.size == 2)

        // The wizard's account interactor, as the graph joins it, signs in through the account core.
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        val interactor = direct.instance<AuthComponentProvider>()
        assertEquals(SignedIn, runBlocking { interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow() })
        assertEquals(MykAccountServer.account("ann@example.com")!!.id, direct.instance<MykConnectWrapper>().getUserIdNative())
    }
}
