/*
 * Acts as a bootstrapper. It dispatches one InitAction at startup, flagged by whether the args
 * carry a preselected region, which decides whether the executor fetches regions.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope as CoroutineBootstrapScope
import app.core.InitAction
import app.core.ProviderSelectionArgs
import app.core.SignUpAction

internal class InitActionLambda(
	private val args: ProviderSelectionArgs,
) : (CoroutineBootstrapScope<SignUpAction>) -> Unit {

	override fun invoke(scope: CoroutineBootstrapScope<SignUpAction>) {
		InitAction(hasPreselectedRegion = this.args.preselectedRegion != null).let { action -> scope.dispatch(action) }
	}
}
