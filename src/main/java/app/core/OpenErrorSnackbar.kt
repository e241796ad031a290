/*
 * Activation side effect that carries an ActivationError.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationError

data class OpenErrorSnackbar(val error: ActivationError) : ActivationSideEffect
