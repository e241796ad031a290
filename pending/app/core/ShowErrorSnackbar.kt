package app.core

import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationError

/**
 * An activation side effect carrying the activation error to show; data class equality compares
 * that error.
 */
data class ShowErrorSnackbar(val error: ActivationError) : ActivationSideEffect {
}
