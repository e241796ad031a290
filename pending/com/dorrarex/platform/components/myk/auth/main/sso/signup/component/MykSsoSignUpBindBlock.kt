/*
 * Turns sign-up store actions into effects on DefaultMykSsoSignUpComponent. Close and Back become
 * business results through output. Navigate pushes the SelectRegion config onto the child stack.
 * Error and Dialog drive the dialog slot. The block owns no state: the store, the output callback
 * and both navigations all come from the component.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import app.core.MykAuthDialogConfig
import app.core.MykSsoSignUpStore
import app.core.Result
import app.core.SsoDialogConfig
import app.core.SubscriptionRelay
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.model.SsoDialogGeneralError

// Routes the store's labels to the component output and its navigations.
internal class MykSsoSignUpBindBlock(
    private val component: DefaultMykSsoSignUpComponent,
) : (SubscriptionRelay) -> Unit {
    override fun invoke(binder: SubscriptionRelay) {
        // The label flow is read from the component's store when binding happens, and it is passed
        // to the binder after the mapping lambda.
        val labels = component.store.labels
        (binder as com.arkivanov.mvikotlin.extensions.coroutines.a).a(
            { action: MykSsoSignUpStore.Action ->
                when (action) {
                    MykSsoSignUpStore.Action.Close -> component.output(Result.Business.Close)
                    MykSsoSignUpStore.Action.Back -> component.output(Result.Business.Back)
                    // Appends SelectRegion to the current stack; for example [SsoSignUp] becomes
                    // [SsoSignUp, SelectRegion]. The completion callback ignores the old and new
                    // stacks.
                    MykSsoSignUpStore.Action.Navigate -> component.stackNavigation.navigate(
                        { stack -> stack + DefaultMykSsoSignUpComponent.Config.SelectRegion },
                        { _, _ -> },
                    )
                    is MykSsoSignUpStore.Action.Error -> {
                        val errorType = action.errorType

                        // A non-null error type opens the auth dialog for that type. A null one
                        // sets the slot to null, which dismisses whatever dialog is showing.
                        if (errorType != null) {
                            component.dialogNavigation.navigate({ MykAuthDialogConfig(errorType) }, { _, _ -> })
                        } else {
                            component.dialogNavigation.navigate({ null }, { _, _ -> })
                        }
                    }
                    // Always shows the generic SSO error dialog, and it replaces any dialog
                    // already in the slot.
                    MykSsoSignUpStore.Action.Dialog -> {
                        component.dialogNavigation.navigate({ SsoDialogConfig(SsoDialogGeneralError) }, { _, _ -> })
                    }
                }
            },
            labels,
        )
    }
}
