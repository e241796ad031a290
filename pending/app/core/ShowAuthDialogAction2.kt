/*
 * Navigation event that asks for the auth dialog, equal by its nullable type; a null type hashes
 * to 0.
 */
package app.core

class ShowAuthDialogAction2(val type: MykAuthDialogType?) : NavigationEvent {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ShowAuthDialogAction2) return false
		if (type != other.type) return false
		return true
	}

	override fun hashCode(): Int {
		return type?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "ShowAuthDialog(type=$type)"
	}
}
