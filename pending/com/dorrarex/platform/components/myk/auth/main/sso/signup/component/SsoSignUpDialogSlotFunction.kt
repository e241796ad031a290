/*
 * Builds the child component for the sign-up dialog slot from its config. An auth dialog config
 * goes to the component's auth dialog factory along with its type. An SSO dialog config becomes a
 * DefaultSsoDialogComponent that closes itself by setting the dialog navigation to null.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import app.core.MykAuthDialogConfig
import app.core.SsoDialogConfig
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.component.DefaultSsoDialogComponent
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui.SsoDialogAction

internal class SsoSignUpDialogSlotFunction(
    private val component: DefaultMykSsoSignUpComponent,
) : (DefaultMykSsoSignUpComponent.DialogConfig, ComponentContext) -> ComposeComponent {
    /**
     * The when has no else branch, so the code compiles only while MykAuthDialogConfig and
     * SsoDialogConfig cover every DialogConfig subtype.
     */
    override operator fun invoke(
        config: DefaultMykSsoSignUpComponent.DialogConfig,
        context: ComponentContext,
    ): ComposeComponent = when (config) {
        is MykAuthDialogConfig ->
            component.authDialogComponentFactory.create(context, config.type)
        is SsoDialogConfig -> {
            // Both the action click and the dismiss request close the dialog.
            DefaultSsoDialogComponent(
                context,
                config.type,
                { _: SsoDialogAction ->
                    component.dialogNavigation.navigate({ null }, { _, _ -> })
                },
                {
                    // A dismiss request also clears the slot, so the slot returns to empty either
                    // way.
                    component.dialogNavigation.navigate({ null }, { _, _ -> })
                },
            )
        }
    }
}
