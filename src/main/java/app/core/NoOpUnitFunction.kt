/*
 * A single shared ScreenRegistrationScope callback whose invoke does nothing.
 */
package app.core

object NoOpUnitFunction : (ScreenRegistrationScope) -> Unit {
    override fun invoke(scope: ScreenRegistrationScope) {
        /* no-op by design */
    }
}
