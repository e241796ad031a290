package app.core

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** Builds the email sign-up step; what leaves the step (back to sign-in, the wizard's end) goes to [onOutput]. */
fun interface SignUpComponentFactory {
    fun create(componentContext: ComponentContext, args: SignUpArgs, onOutput: (Any) -> Unit): ComposeComponent
}
