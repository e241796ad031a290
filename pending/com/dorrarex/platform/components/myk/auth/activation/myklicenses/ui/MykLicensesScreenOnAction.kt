/*
 * Turns screen actions into component effects. ActivateClicked, BuyLicenseClicked and CloseClicked
 * each emit a matching output through the component's output function. LicenseSelected becomes a
 * UserSelectedLicense, built from the license's commercialLicenseInfo(), and is given to the
 * store. Any other action is ignored. Each handled branch casts component to
 * MykLicensesComponentImpl, so another implementation throws ClassCastException as soon as a
 * handled action arrives.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.MykLicensesComponentImpl
import app.core.MykLicensesStore
import app.core.ActivateClicked
import app.core.ActivateOutput
import app.core.BuyLicenseClicked
import app.core.BuyLicenseOutput
import app.core.CloseClicked
import app.core.CloseOutput
import app.core.LicenseSelected
import app.core.MykLicensesAction
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.MykLicensesComponent
import app.core.UserSelectedLicense

internal class MykLicensesScreenOnAction(
    private val component: MykLicensesComponent
) : (MykLicensesAction) -> Unit {
    override fun invoke(action: MykLicensesAction) {
        // Compared with ==, so these three actions match by equality. Only LicenseSelected is
        // matched by type, since it carries a license.
        if (action == ActivateClicked) {
            val componentImpl = component as MykLicensesComponentImpl
            val output = ActivateOutput
            componentImpl.output.invoke(output)
        } else {
            if (action == BuyLicenseClicked) {
                val componentImpl = component as MykLicensesComponentImpl
                val output = BuyLicenseOutput
                componentImpl.output.invoke(output)
            } else {
                if (action == CloseClicked) {
                    val componentImpl = component as MykLicensesComponentImpl
                    val output = CloseOutput
                    componentImpl.output.invoke(output)
                } else {
                    if (action is LicenseSelected) {
                        val mykCommercialLicenseInfo = action.license.commercialLicenseInfo()
                        val componentImpl = component as MykLicensesComponentImpl
                        val selected = UserSelectedLicense(mykCommercialLicenseInfo)
                        (componentImpl.store as MykLicensesStore).accept(selected)
                    }
                }
            }
        }
    }
}
