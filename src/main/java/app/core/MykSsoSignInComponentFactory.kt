package app.core

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** Builds the SSO sign-in step; [onDone] when signed in, [onError] when it cannot go on, [onEmail] for the e-mail sign-in. */
fun interface MykSsoSignInComponentFactory {
    fun create(componentContext: ComponentContext, args: MykSsoSignInArgs, onDone: () -> Unit, onError: () -> Unit,
        onEmail: () -> Unit): ComposeComponent
}
