package app.core

/**
 * What the root screen builds its tag-calling dialog's component from: the providers of the
 * calling interactor and of its analytics.
 */
interface KtagCallingComponentFactory {
    val providers: KtagCallingProviders
}
