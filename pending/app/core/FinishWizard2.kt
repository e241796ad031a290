/*
 * A navigation event that carries a wizard result. Two events are equal only when they hold the
 * very same result instance, and the hash follows that result.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult

class FinishWizard2(
        val result: MykNavWizardResult,
) : NavigationEvent {
        override fun equals(other: Any?): Boolean = this === other || (other is FinishWizard2 && result === other.result)
        override fun hashCode(): Int = result.hashCode()
        override fun toString(): String = "FinishWizard(result=$result)"
}
