package app.core

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** Builds the SSO sign-in step; [onDone] when signed in, [onError] when it cannot go on. */
fun interface MykSsoSignInComponentFactory {
    fun create(componentContext: ComponentContext, args: MykSsoSignInArgs, onDone: () -> Unit, onError: () -> Unit): ComposeComponent
}
