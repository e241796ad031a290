/*
 * Turns navigator calls into commands bound on a SubscriptionRelay, each with its own numbered
 * LambdaDispatcher. There are three: a back query, a screen registration with default params, and
 * a push-or-set carrying a completion callback.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

internal class StackScreenNavigator(
	stackNavigation: SubscriptionRelay,
) : SlotNavigator {

	private val stackNavigation: NavigationStack = stackNavigation

	override fun canNavigateBack(params: ScreenParams2): Boolean {
		// The answer is read from block.element after bind returns; if bind leaves it null, error
		// is thrown.
		val block = Ref.ObjectRef<Boolean?>()
		val command = CanNavigateBackFunction(block, params)
		(stackNavigation as SubscriptionRelay).bind(
			key = command,
			callback = LambdaDispatcher(14)
		)
		return (block.element ?: error("unreachable"))
	}

	override fun register(screenKey: KClass<*>, defaultParams: ScreenParams) {
		(stackNavigation as SubscriptionRelay).bind(
			key = NavStackTransform(screenKey, defaultParams, 1),
			callback = LambdaDispatcher(15)
		)
	}

	override fun navigate(params: ScreenParams2, onComplete: ScreenCallback) {
		(stackNavigation as SubscriptionRelay).bind(
			key = StackPushOrSet(params, onComplete, 1),
			callback = LambdaDispatcher(13)
		)
	}
}
