/*
 * Function object that accepts a ScreenRegistrationScope, does nothing with it and returns Unit.
 */
package app.core

object IgnoreInputFunction : Function1<ScreenRegistrationScope, Unit> {
    override fun invoke(screenRegistrationScope: ScreenRegistrationScope) = Unit
}
