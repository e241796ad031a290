/*
 * Registration callback that ignores its scope and does nothing when invoked.
 */
package app.core

object NoOpAction2 : Function1<ScreenRegistrationScope, Unit> {
	
	override fun invoke(scope: ScreenRegistrationScope) {
	
	}
}
