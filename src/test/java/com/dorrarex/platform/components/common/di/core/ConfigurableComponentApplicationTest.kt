package com.dorrarex.platform.components.common.di.core

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.core.AgreementsProvider
import app.core.DiModuleBuilder
import app.core.ServiceSetHolder
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.common.service.CommonServiceDiConnectionModule
import com.dorrarex.platform.components.common.ui.di.CommonUiConnectionModule
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.on
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
}
