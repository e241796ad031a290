package app.core

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** Builds the email sign-in step; [onDone] when signed in, [onError] when it cannot go on. */
fun interface MykSignInComponentFactory {
    fun create(componentContext: ComponentContext, args: LicenseScreenArgs, onDone: () -> Unit, onError: () -> Unit): ComposeComponent
}
