package app.core

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** Builds the auto-login step; [onDone] when signed in, [onSignIn] when the person signs in by other means. */
fun interface MykAutoLoginComponentFactory {
    fun create(componentContext: ComponentContext, args: AutoLoginArgs, onDone: () -> Unit, onSignIn: () -> Unit): ComposeComponent
}
