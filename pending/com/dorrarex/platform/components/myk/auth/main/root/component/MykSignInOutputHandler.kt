/*
 * Handles the outputs of the regular sign-in screen. Completion either returns to an SSO sign-in
 * screen or ends the wizard, a result output finishes with the child's result, and back defers to
 * the root's post-sign-in navigation.
 */
package com.dorrarex.platform.components.myk.auth.main.root.component

import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import app.core.ErrorHandler
import app.core.SignInBackAction
import app.core.SignInCompletedAction
import app.core.SignInOutput
import app.core.SignInResultAction
import app.core.SsoSignInChild
import app.core.StackTrimmer

internal class MykSignInOutputHandler(
    private val component: DefaultMykRootComponent
) : (SignInOutput) -> Unit {
    override fun invoke(it: SignInOutput) {
        when (it) {
            // The isNotEmpty check must come before last(), which throws on an empty back stack.
            // Outside the sign-in flow, completion always ends the wizard as not signed in.
            SignInCompletedAction -> {
                // Returns to the SSO sign-in screen when it is the previous entry of the stack
                if (component.args.isSignInFlow && component.stack.value.backStack.isNotEmpty()
                    && component.stack.value.backStack.last().instance is SsoSignInChild
                ) {
                    component.navigation.bind(
                        StackTrimmer,
                        ErrorHandler(6)
                    )
                } else {
                    component.onFinishWizard(
                        MykNavWizardResult.NotSignedIn
                    )
                }
            }

            is SignInResultAction -> {
                component.onFinishWizard(
                    it.result
                )
            }

            SignInBackAction -> {
                component.navigateAfterSignIn()
            }
        }
    }
}
