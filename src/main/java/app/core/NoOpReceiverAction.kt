/*
 * Singleton function object that accepts a ScreenRegistrationScope and does nothing with it.
 */
package app.core

public object NoOpReceiverAction : (ScreenRegistrationScope) -> Unit {
    override fun invoke(configBuilder: ScreenRegistrationScope) = Unit
}
