package com.dorrarex.platform.components.myk.auth.activation.common.domain.model

import kotlinx.serialization.Serializable

/** An activation error as the error snackbar tells it (ActivationDialogs.ErrorSnackbar): the general one, or a code. */
@Serializable
sealed class ActivationError

/** The general activation error. */
@Serializable
data object ActivationErrors : ActivationError()

/** An activation error with the code the server or the portal request gave (app.core.ErrorCode). */
@Serializable
data class ActivationErrorCode(val code: Int) : ActivationError()
