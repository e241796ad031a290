/*
 * Base for screen components that forwards the ComponentContext members to a wrapped context and
 * adds a lifecycle-bound coroutine scope and view model retention. retain keeps one view model per
 * key in the instance keeper and feeds it state restored from the state keeper. It also registers
 * a saver under the same key on each call.
 */
package app.core

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Forwards every ComponentContext member to the context passed at construction.
 */
abstract class ScreenComponent(context: ComponentContext) : ComponentContext {

    protected val contextDependencies: ComponentContext = context
    /**
     * Essenty's coroutineScope extension ties this scope to the context lifecycle and cancels it
     * when the lifecycle is destroyed.
     */
    protected val lifecycleScope = context.coroutineScope()

    override val instanceKeeper: InstanceKeeper
        get() = contextDependencies.instanceKeeper

    override val lifecycle: Lifecycle
        get() = contextDependencies.lifecycle

    override val stateKeeper: StateKeeper
        get() = contextDependencies.stateKeeper

    override val backHandler: BackHandler
        get() = contextDependencies.backHandler

    override val componentContextFactory: ComponentContextFactory<ComponentContext>
        get() = contextDependencies.componentContextFactory

    companion object {
        public fun BaseScreen.launch(block: suspend CoroutineScope.() -> Unit) {
            lifecycleScope.launch(block = block)
        }
    }

    /**
     * Returns the view model kept under the factory's class name. On first use it is created
     * with the state saved under that key, and its state is registered for saving again.
     */
    open fun <T : ViewModelBase> retain(factory: () -> T): T {
        // The key is the runtime class of the factory lambda, so calls with the same lambda share
        // one instance while different lambdas get separate entries.
        val viewModelKey = factory::class.toString()
        var instance = instanceKeeper.get(viewModelKey)
        if (instance == null) {
            // consume removes and returns the container saved under this key, or returns null when
            // nothing was saved.
            val stateKeeper = stateKeeper.consume(key = viewModelKey, strategy = SerializableContainer.serializer())
            val stateKeeperWrapper = StateKeeperDispatcher(stateKeeper)
            val viewModel = try {
                // the state keeper is exposed only while the factory runs
                ViewModelContextHolder.current = stateKeeperWrapper
                factory()
            } finally {
                ViewModelContextHolder.current = null
            }
            // Storing the view model together with its dispatcher lets later calls and the
            // registered saver reach both.
            instance = ViewModelDisposer(viewModel, stateKeeperWrapper)
            instanceKeeper.put(viewModelKey, instance)
        }
        val handler = instance as ViewModelDisposer
        // The saver writes the view model's own dispatcher contents under the same key that
        // consume reads from next time.
        stateKeeper.register(key = viewModelKey, strategy = SerializableContainer.serializer()) {
            handler.stateKeeper.save()
        }
        return handler.viewModel as T
    }
}
