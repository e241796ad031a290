/*
 * Finish action carrying a wizard result, printed as FinishWizard(result=...).
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult

public data class FinishWizardAction(val result: MykNavWizardResult) : FinishAction {
    override fun toString(): String = "FinishWizard(result=$result)"
}
