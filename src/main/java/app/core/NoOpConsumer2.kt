/*
 * A scope callback with an empty body, so invoking it leaves the ScreenRegistrationScope
 * untouched.
 */
package app.core

object NoOpConsumer2 : Function1<ScreenRegistrationScope, Unit> {
    override fun invoke(p1: ScreenRegistrationScope) {}
}
