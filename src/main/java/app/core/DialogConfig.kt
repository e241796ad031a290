package app.core

import kotlinx.serialization.Serializable

/** The dialog the sign-in step shows over its form. */
@Serializable
sealed interface DialogConfig

/** An error of the account servers or of the connection. */
@Serializable
data class AuthError(val errorType: MykAuthErrorDialogType) : DialogConfig

/** The hCaptcha challenge of [siteKey]. */
@Serializable
data class HCaptchaNav(val siteKey: String) : DialogConfig

/** The wizard's progress or result dialog of [type] (AuthDialogsKt's). */
@Serializable
data class AuthProgress(val type: MykAuthDialogType) : DialogConfig
