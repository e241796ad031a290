package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.screen.a

/**
 * Forwards every ContentOwner member to the context passed at construction.
 */
abstract class ScreenComponent(context: ContentOwner) : ContentOwner {

    protected val contextDependencies: ContentOwner = context
    protected val lifecycleScope = context.lifecycle.createLifecycleScope()

    override val dependencyContainer: InstanceKeeper
        get() = contextDependencies.dependencyContainer

    override val lifecycle: Lifecycle
        get() = contextDependencies.lifecycle

    override val stateStorage: ViewModelStateKeeper
        get() = contextDependencies.stateStorage

    override val backHandler: BackHandler
        get() = contextDependencies.backHandler

    override val resultProvider: ContextFactory
        get() = contextDependencies.resultProvider

    companion object {
        public fun a.launch(block: suspend CoroutineScope.() -> Unit) {
            lifecycleScope.launch(block = block)
        }
    }

    /**
     * Returns the view model kept under the factory's class name. On first use it is created
     * with the state saved under that key, and its state is registered for saving again.
     */
    open fun <T : ViewModelBase> retain(factory: () -> T): T {
        // The key is the factory's class name, so retain calls with one factory class share a view
        // model.
        val viewModelKey = factory::class.toString()
        var instance = dependencyContainer.get(viewModelKey)
        if (instance == null) {
            // Saved state is consumed only when no instance is kept yet, that is, on first
            // creation.
            val stateKeeper = stateStorage.consume(key = viewModelKey, strategy = SavedStateContainer.serializer())
            val stateKeeperWrapper = StateKeeperWrapper(stateKeeper)
            val viewModel = try {
                // the state keeper is exposed only while the factory runs
                AnalyticsHelper.currentStateKeeper = stateKeeperWrapper
                factory()
            } finally {
                AnalyticsHelper.currentStateKeeper = null
            }
            instance = ViewModelDisposer(viewModel, stateKeeperWrapper)
            dependencyContainer.put(viewModelKey, instance)
        }
        val handler = instance as ViewModelDisposer
        // Registration runs on every retain call, including ones that reuse an existing instance.
        stateStorage.register(key = viewModelKey, strategy = SavedStateContainer.serializer()) {
            handler.stateKeeper.save()
        }
        return handler.viewModel as T
    }
}
