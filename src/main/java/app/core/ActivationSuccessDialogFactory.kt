package app.core

import com.arkivanov.decompose.ComponentContext

/** Builds the activation success dialog in [context]; [onDismiss] runs when the person closes it. */
fun interface ActivationSuccessDialogFactory {
    fun create(context: ComponentContext, onDismiss: () -> Unit): ActivationSuccessDialogComponent
}
