/*
 * Event carrying an optional renewal form. Two instances are equal when their forms match,
 * including when both are null, and a null form hashes to 0.
 */
package app.core

class GoToRenewalScreen(val renewalForm: String?) : StoreEvent {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GoToRenewalScreen) return false
		if (renewalForm != other.renewalForm) return false
		
		return true
	}
	override fun hashCode(): Int {
		return renewalForm?.hashCode() ?: 0
	}
	override fun toString(): String {
		return "GoToRenewalScreen(renewalForm=" + renewalForm + ")"
	}
}
