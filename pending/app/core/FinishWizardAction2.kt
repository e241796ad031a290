/*
 * A config carrying the wizard's final result; toString labels it FinishWizard.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult

data class FinishWizardAction(public val result: MykNavWizardResult) : Config {
    override fun toString(): String = "FinishWizard(result=$result)"
}
