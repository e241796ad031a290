/*
 * Wraps one ActivationError as a snackbar event whose equality and hash depend only on that error.
 * toString prints it under the name ShowErrorSnackbar.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationError

class ShowErrorSnackbar2(val error: ActivationError) :
	SnackbarEvent {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ShowErrorSnackbar2) return false
		if (error != other.error) return false
		
		return true
	}
	override fun hashCode(): Int {
		return error.hashCode()
	}
	override fun toString(): String {
		return "ShowErrorSnackbar(error=" + error + ")"
	}
}
