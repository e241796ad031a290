/*
 * Assembles one child component from five parts: a fresh lifecycle holder bound to the parent
 * lifecycle, a state keeper over the saved payload, an instance keeper and a child back handler.
 * These go into a ComponentContext, childFactory builds the component from it, and every part is
 * returned together in ChildComponent.
 */
package app.core

class ChildComponentFactory(
    val contextFactory: ContextFactory,
    val lifecycle: Lifecycle,
    backHandler: com.arkivanov.decompose.backhandler.b,
    val childFactory: (configuration: Any, componentContext: ComponentContext) -> Any,
) {
    val backHandler: BackHandler = backHandler

    fun createChild(
        configuration: Any,
        savedState: Payload?,
        instanceKeeper: InstanceKeeper?,
    ): ChildComponent {
        // The holder starts INITIALIZED with no callbacks, and the same object is both wrapped by
        // LifecycleCallbacks and returned, so both see one state.
        val lifecycleHolder = LifecycleHolder().apply {
            callbacks = emptySet()
            this.state = com.arkivanov.essenty.lifecycle.Lifecycle.State.INITIALIZED
        }
        val lifecycleCallbacks = LifecycleCallbacks(parentLifecycle = lifecycle, holder = lifecycleHolder)
        val stateKeeper = StateKeeperWrapper(savedState)
        val dispatcher = instanceKeeper ?: InstanceKeeperDispatcher()
        // Child back handler: enabled, priority 0
        val backHandler = com.arkivanov.decompose.backhandler.b(this.backHandler, true, 0)
        // contextFactory must be a DefaultContextFactory; any other type makes this cast throw
        // ClassCastException before any context is built.
        contextFactory as DefaultContextFactory
        val context = ComponentContext(lifecycleCallbacks, stateKeeper, dispatcher, backHandler)

        val component = childFactory(configuration, context)

        return ChildComponent(
            configuration = configuration,
            component = component,
            lifecycle = lifecycleHolder,
            stateKeeper = stateKeeper,
            instanceKeeper = dispatcher,
            backHandler = backHandler,
        )
    }
}
