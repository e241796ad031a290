package com.dorrarex.platform.components.myk.auth.dialog.auth.component

import androidx.compose.runtime.Composable

import app.core.CheckingDialogParams
import app.core.ComposeComponent
import app.core.ConnectingDialogParams
import app.core.ContentOwner
import app.core.CreatingDialogParams
import app.core.LicenseReady
import app.core.Modifier2
import app.core.MykAuthDialogType
import app.core.SuccessResult5
import app.core.rememberDialogStrings

import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.CheckingLicenses
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.CreatingMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.RequestingLicense
import com.dorrarex.platform.components.myk.auth.dialog.auth.ui.AuthDialog

/**
 * Shows one progress or result dialog. The type is fixed at construction, so showing a different
 * dialog needs a new component.
 */
internal class DefaultAuthDialogComponent(
    componentContext: ContentOwner,
    private val type: MykAuthDialogType,
) : ComposeComponent, ContentOwner by componentContext {

    @Composable
    override fun Render(modifier: Modifier2) {
        // This when has no else branch, so a new MykAuthDialogType subtype will not compile until
        // it is handled here.
        val dialogParams = when (type) {
            RequestingLicense -> rememberDialogStrings()
            // Uses the default params; no strings are supplied here.
            CheckingLicenses -> CheckingDialogParams()
            ConnectingToMyk -> ConnectingDialogParams(
                MykStringsHolder.localStrings.current.ConnectingToMykTitle,
                MykStringsHolder.localStrings.current.ConnectingToMykCancelButton
            )

            CreatingMyk -> CreatingDialogParams(
                MykStringsHolder.localStrings.current.CreatingMykTitle,
                MykStringsHolder.localStrings.current.CreatingMykCancelButton
            )

            is LicenseReady -> {
                // A purchase shows two strings, the purchased text and its subtitle. Otherwise
                // only the checked text is shown.
                if (type.isPurchaseLicense) {
                    SuccessResult5(
                        MykStringsHolder.localStrings.current.LicensePurchased,
                        MykStringsHolder.localStrings.current.LicensePurchasedSubtitle
                    )
                } else {
                    SuccessResult5(
                        MykStringsHolder.localStrings.current.LicensesChecked
                    )
                }
            }
        }
        AuthDialog(dialogParams)
    }
}
