/*
 * Describes an error dialog, serializable with kotlinx.serialization, whose title and subtitle are
 * computed from actionType each time their composable lambdas run, while the button text lambda is
 * the shared ConfirmButtonLambda.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composable
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ErrorDialogType.ActionProhibitedInLostMode.ActionType
import app.core.AbstractPetkaErrorDialog
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActionProhibitedInLostMode(
    override val canGoBack: Boolean,
    val actionType: ActionType
) : AbstractPetkaErrorDialog {

    @SerialName("titleText")
    @Polymorphic
    override val titleContent: @Composable () -> String = { actionType.titleText() }

    @SerialName("subtitleText")
    @Polymorphic
    override val messageContent: @Composable () -> String = { actionType.subtitleText() }

    @SerialName("confirmButtonText")
    @Polymorphic
    override val actionContent: @Composable () -> String = ConfirmButtonLambda

    /**
     * The single-argument form always sets canGoBack to true, so a dialog that must not allow
     * going back needs the primary constructor with false.
     */
    constructor(actionType: ActionType) : this(true, actionType)
}
