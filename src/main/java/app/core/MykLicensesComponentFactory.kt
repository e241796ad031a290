package app.core

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** Builds the licence step (choose and activate a licence of the account). */
fun interface MykLicensesComponentFactory {
    fun create(componentContext: ComponentContext, onDone: () -> Unit, onError: () -> Unit): ComposeComponent
}
