package app.core

import com.dorrarex.strings.R

/** What the wizard's progress dialog (AuthorizationDialog) shows: a title as a string resource. */
interface TitledResult {
    val title: Int
}

/** In progress: a title and a message below it. */
data class ProgressResult(
    override val title: Int,
    val subtitle: Int = R.string.uikit2_signin_2fa_progress_dialog_default_message,
) : TitledResult

/** Done: a title and an optional subtitle under the tick (the UI kit's SuccessResult). */
data class DialogSuccessResult(
    override val title: Int = R.string.uikit2_custom_signin_2fa_progreas_dialog_connection_successful_title,
    val subtitle: Int? = null,
) : TitledResult
