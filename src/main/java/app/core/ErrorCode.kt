package app.core

/** An activation error with its code, as the activation dialogs name it. */
typealias ErrorCode = com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationErrorCode
