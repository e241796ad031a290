/*
 * Root action that ends the wizard, carrying its result with data-class equality.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult

data class FinishWizard(val result: MykNavWizardResult) : MykRootAction
