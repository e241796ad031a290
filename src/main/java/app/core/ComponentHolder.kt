package app.core

/**
 * Holds the application's component once the application has built it, for the classes the system
 * builds (activities, receivers, services, workers).
 */
open class ComponentHolder<T : Any> {
    /** The lock the application builds the component under. */
    val holder: ComponentHolder<T>
        get() = this

    @Volatile
    var component: T? = null

    fun requireComponent(): T = component ?: error("The application component is not built yet")
}
