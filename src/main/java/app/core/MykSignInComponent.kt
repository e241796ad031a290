package app.core

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** The sign-in step as its screen sees it: the store, and the dialog over the form (an error, the hCaptcha challenge). */
interface MykSignInComponent {
    val store: MykSignInStore

    val dialogSlot: Value<ChildSlot<*, ComposeComponent>>
}
