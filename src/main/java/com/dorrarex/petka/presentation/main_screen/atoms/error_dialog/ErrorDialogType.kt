/*
 * Describes the main screen's error dialogs so a host can draw any of them the same way. Each kind
 * gives canGoBack and three composable lambdas that look up string resources only when called
 * during composition. NoInternet, SomethingWentWrong and UserUnauthorized differ only in their
 * title and subtitle resources and share the try-again button text. ActionProhibitedInLostMode
 * picks its title and subtitle from actionType, and its button closes the dialog.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The main screen's full-screen error dialogs: their texts and whether the user may go back from
 * them. (The compiled forms of these classes wait in pending/ as NoInternetErrorType.java,
 * SomethingWentWrongErrorType.java, UserUnauthorizedErrorType.java and ActionProhibitedInLostMode.kt.)
 */
@Serializable
sealed interface ErrorDialogType {
    /**
     * Read by the dialog's host. Every kind defaults it to true; the lost-mode kind does so
     * through its secondary constructor.
     */
    val canGoBack: Boolean
    /**
     * These are lambdas rather than strings because stringResource is composable, so the text can
     * only be produced from composable code.
     */
    val titleContent: @Composable () -> String
    val messageContent: @Composable () -> String
    val actionContent: @Composable () -> String

    /**
     * As a data class, its equals and hashCode see only canGoBack. Two NoInternet values with the
     * same flag are therefore equal, whatever their lambdas.
     */
    @Serializable
    data class NoInternet(override val canGoBack: Boolean = true) : ErrorDialogType {
        /**
         * Every kind repeats the serial names titleText, subtitleText and confirmButtonText, so
         * the three texts keep the same serialized names across the hierarchy.
         */
        @SerialName("titleText")
        @Polymorphic
        override val titleContent: @Composable () -> String = { stringResource(R.string.error_dialog_no_internet_title) }

        @SerialName("subtitleText")
        @Polymorphic
        override val messageContent: @Composable () -> String = { stringResource(R.string.error_dialog_no_internet_subtitle) }

        @SerialName("confirmButtonText")
        @Polymorphic
        override val actionContent: @Composable () -> String = { stringResource(R.string.error_dialog_try_again) }
    }

    @Serializable
    data class SomethingWentWrong(override val canGoBack: Boolean = true) : ErrorDialogType {
        @SerialName("titleText")
        @Polymorphic
        override val titleContent: @Composable () -> String = { stringResource(R.string.error_dialog_something_wrong_title) }

        @SerialName("subtitleText")
        @Polymorphic
        override val messageContent: @Composable () -> String = { stringResource(R.string.error_dialog_something_wrong_subtitle) }

        /**
         * This is the same try-again text the other general errors use.
         */
        @SerialName("confirmButtonText")
        @Polymorphic
        override val actionContent: @Composable () -> String = { stringResource(R.string.error_dialog_try_again) }
    }

    @Serializable
    data class UserUnauthorized(override val canGoBack: Boolean = true) : ErrorDialogType {
        @SerialName("titleText")
        @Polymorphic
        override val titleContent: @Composable () -> String = { stringResource(R.string.error_dialog_user_unauthorized_title) }

        @SerialName("subtitleText")
        @Polymorphic
        override val messageContent: @Composable () -> String = { stringResource(R.string.error_dialog_user_unauthorized_subtitle) }

        @SerialName("confirmButtonText")
        @Polymorphic
        override val actionContent: @Composable () -> String = { stringResource(R.string.error_dialog_try_again) }
    }

    /**
     * Equality here covers canGoBack and actionType; actionType alone picks both texts below.
     */
    @Serializable
    data class ActionProhibitedInLostMode(
        override val canGoBack: Boolean,
        val actionType: ActionType
    ) : ErrorDialogType {

        @SerialName("titleText")
        @Polymorphic
        override val titleContent: @Composable () -> String = {
            stringResource(
                when (actionType) {
                    // For example, KTAG_DISCONNECTION gives the cannot-disconnect-lost-tag title.
                    // Neither when has an else branch, so a new ActionType value will not compile
                    // until both handle it.
                    ActionType.KTAG_DISCONNECTION -> R.string.error_dialog_cannot_disconnect_lost_ktag_title
                    ActionType.PROFILE_DELETION -> R.string.error_dialog_cannot_delete_lost_pet_title
                }
            )
        }

        @SerialName("subtitleText")
        @Polymorphic
        override val messageContent: @Composable () -> String = {
            stringResource(
                when (actionType) {
                    ActionType.KTAG_DISCONNECTION -> R.string.error_dialog_cannot_disconnect_lost_ktag_subtitle
                    ActionType.PROFILE_DELETION -> R.string.error_dialog_cannot_delete_lost_pet_subtitle
                }
            )
        }

        /**
         * Unlike the other kinds, the button reads the close text, not try again.
         */
        @SerialName("confirmButtonText")
        @Polymorphic
        override val actionContent: @Composable () -> String = { stringResource(R.string.dialog_close) }

        /**
         * Lets callers omit canGoBack: ActionProhibitedInLostMode(ActionType.PROFILE_DELETION) is
         * the same as passing true first.
         */
        constructor(actionType: ActionType) : this(true, actionType)
    }
}
