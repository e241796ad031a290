/*
 * Wizard action that ends the wizard with a given MykNavWizardResult.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult

data class FinishWizardAction3(val result: MykNavWizardResult) : WizardAction {
    override fun toString(): String = "FinishWizard(result=$result)"
}
