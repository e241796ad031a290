/*
 * Turns each label that the auto-login store emits into navigation or an outgoing event. Dialog
 * labels replace the config held by the dialog slot, and the agreement label pushes a screen onto
 * the child stack. Close, back, home and finish labels go to the parent through outCallback. The
 * class is itself a function of BindScope: invoking it registers this handler on the store's
 * labels inside that scope. It reads the store, both navigation sources and the callback from
 * component, and the agreement purpose from args.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.component

import app.core.AgreementRequested
import app.core.AutoLoginTypeArgs
import app.core.BackEvent
import app.core.BackRequested
import app.core.BindScope
import app.core.CloseEvent
import app.core.CloseRequested
import app.core.FinishWizard
import app.core.FinishWizardAction
import app.core.HomeEvent
import app.core.HomeRequested
import app.core.ShowAuthDialog
import app.core.ShowAutoLoginDialog
import app.core.ShowErrorDialog
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent.Config
import com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent.DialogConfig

internal class AutoLoginBinding(
    private val component: DefaultAutoLoginComponent,
    private val args: AutoLoginTypeArgs,
) : (BindScope) -> Unit {

    override fun invoke(bindScope: BindScope) {
        with(bindScope) {
            component.store.labels bindTo { label ->
                when (label) {
                    is ShowAuthDialog -> {
                        // A null failAction sets the slot to null instead of showing an auth
                        // dialog. A ShowAuthDialog label with no failAction therefore closes
                        // whichever dialog is open.
                        label.failAction?.let { dialogType ->
                            val dialogConfig = DialogConfig.AuthDialog(dialogType)
                            // The completion callback is empty here and in every navigate call in
                            // this handler, so nothing runs after navigation finishes.
                            component.dialogSource.navigate({ dialogConfig }, { _, _ -> })
                        } ?: component.dialogSource.navigate({ null }, { _, _ -> })
                    }

                    is ShowErrorDialog -> {
                        val dialogConfig = DialogConfig.Error(label.errorLabelDialog)
                        component.dialogSource.navigate({ dialogConfig }, { _, _ -> })
                    }

                    is ShowAutoLoginDialog -> {
                        val dialogConfig = DialogConfig.AutoLoginDialog(label.dialogArgs)
                        component.dialogSource.navigate({ dialogConfig }, { _, _ -> })
                    }

                    is FinishWizard -> {
                        component.outCallback(FinishWizardAction(label.wizardAction))
                    }

                    is CloseRequested -> {
                        // Close and back both pass the label's enablePassCodeChecked flag out
                        // unchanged, wrapped in their own event type.
                        component.outCallback(CloseEvent(label.enablePassCodeChecked))
                    }

                    is AgreementRequested -> {
                        val agreementConfig = Config.Agreement(args.agreementPurpose)
                        // Appends to the current stack rather than replacing it, so the agreement
                        // screen sits above the existing entries. The purpose comes from the args
                        // given at construction, not from the label.
                        component.stackSource.navigate({ it + agreementConfig }, { _, _ -> })
                    }

                    is BackRequested -> {
                        component.outCallback(BackEvent(label.enablePassCodeChecked))
                    }

                    // Matched as a single object value rather than with is, since it carries no
                    // data to forward.
                    HomeRequested -> {
                        component.outCallback(HomeEvent)
                    }
                }
            }
        }
    }
}
