package app.core

import org.kodein.di.DIAware

/**
 * The app's DI component: Kodein's container with the context that lookups run in ([DIAware]), a
 * lookup by class, and reset.
 */
interface AppComponent2 : DIAware {
    fun getInstance(clazz: Class<*>): Any?

    fun reset()
}
