package com.dorrarex.petka

import android.app.Application
import app.core.AppComponent
import app.core.AppComponent2
import app.core.AppGraph
import app.core.AppNativeLoader
import app.core.ApplicationDependencies
import app.core.BlockCanaryInteractor
import app.core.ContextProvider
import app.core.InitializationInteractorHelper
import app.core.LeakCanaryInteractor
import com.dorrarex.petka.di.PetkaComponentHolder
import com.dorrarex.petka.domain.initialization.AppInitializationInteractor
import com.torvodor.data.application.ContextProviderImpl
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext

open class PetkaApplication : Application(), DIAware, androidx.work.Configuration.Provider {
    lateinit var componentApplication: AppComponent2
    lateinit var contextProvider: ContextProvider
    lateinit var leakCanaryInteractor: LeakCanaryInteractor
    lateinit var blockCanaryInteractor: BlockCanaryInteractor
    lateinit var initializationInteractorHelper: InitializationInteractorHelper

    /**
     * Throws until the launchInitialization callback has assigned componentApplication; the same
     * holds for diContext, componentRegistry() and reset().
     */
    final override val di: DI
        get() = componentApplication.di

    final override val diContext: DIContext<*>
        get() = componentApplication.diContext

    /** WorkManager starts on first use with its defaults (this build's manifest has no startup initializer). */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    fun reset() {
        componentApplication.reset()
    }

    /** The DI graph's lookup by class (the Kodein components built at initialization). */
    fun componentRegistry(): AppComponent2 = componentApplication

    /** Injects the members of classes the system builds (ScanningService). */
    val plugin: AppGraph
        get() = PetkaComponentHolder.holder.requireComponent()

    /**
     * onCreateEditableBlock must run first because it assigns the lateinit fields used below;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    final override fun onCreate() {
        onCreateEditableBlock()

        (initializationInteractorHelper as AppInitializationInteractor).launchInitialization { component ->
            componentApplication = component

            (initializationInteractorHelper as AppInitializationInteractor).finishComponentInitialization(component)
            (initializationInteractorHelper as AppInitializationInteractor).componentsReadyState.value = true
        }
        leakCanaryInteractor.startLeakCanary()
        blockCanaryInteractor.initBlockCanary()

        super.onCreate()
    }

    private fun onCreateEditableBlock() {
        val holder = PetkaComponentHolder.holder
        val dependencies = ApplicationDependencies(this)
        // The component is created only once.
        synchronized(holder) {
            if (holder.component == null) {
                holder.component = AppComponent(dependencies)
            }
        }
        val component = holder.requireComponent()
        component.startupDependencyProvider.get()
        contextProvider = component.contextProviderProvider.get()
        leakCanaryInteractor = component.leakCanaryInteractorProvider.get()
        blockCanaryInteractor = component.blockCanaryInteractorProvider.get()
        initializationInteractorHelper = component.initializationInteractorHelperProvider.get()
        // Throws UnsatisfiedLinkError if the native library "app" cannot be loaded, which aborts
        // onCreate before bindContext runs.
        System.loadLibrary("app")

        // Reading the field forces the class to initialize.
        AppNativeLoader.status

        // This must follow the contextProvider assignment above, because bindContext reads that
        // field.
        bindContext()
    }

    /**
     * The application and its context are written onto the provider instance that the component
     * handed out, so later users of that provider see them.
     */
    private fun bindContext() {
        val contextProviderImpl = contextProvider as ContextProviderImpl
        contextProviderImpl.application = this
        contextProviderImpl.applicationContext = applicationContext
    }

    companion object {
        const val deleteNotificationIntentRequestCode = 0
    }
}
