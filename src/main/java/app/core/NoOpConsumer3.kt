/*
 * Singleton screen registration callback that ignores its scope and does nothing.
 */
package app.core

object NoOpConsumer3 : (ScreenRegistrationScope) -> Unit {
    override fun invoke(scope: ScreenRegistrationScope) {
    }
}
