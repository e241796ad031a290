/*
 * Wraps an executor factory and its ProviderSelectionArgs as a no-argument supplier. Each invoke
 * calls the factory again with the same captured args.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import app.core.Executor
import app.core.ProviderSelectionArgs
import app.core.SignUpAction
import app.core.SignUpIntent
import app.core.SignUpLabel
import app.core.SignUpMessage
import app.core.SignUpState

internal class ExecutorFactoryLambda(
	private val executorFactory: (ProviderSelectionArgs) -> MykSsoSignUpExecutor,
	private val args: ProviderSelectionArgs,
) : () -> Executor<SignUpIntent, SignUpAction, SignUpState, SignUpMessage, SignUpLabel> {

	override operator fun invoke(): Executor<SignUpIntent, SignUpAction, SignUpState, SignUpMessage, SignUpLabel> {
		return this.executorFactory.invoke(this.args)
	}
}
