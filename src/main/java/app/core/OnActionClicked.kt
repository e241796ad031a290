package app.core

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

/**
 * A data class, so two clicks carrying equal actions compare as equal events.
 */
data class OnActionClicked(val action: ErrorDialogAction) : AuthEvent, CaptchaIntent
