/*
 * Renders one auth progress or success dialog, chosen by the MykAuthDialogType fixed at
 * construction. Render maps that type to dialog parameters and hands them to AuthDialog. A
 * progress type gets a progress result with a title string; a success type gets a success result
 * with an optional title and subtitle. Lifecycle and the other context services come from the
 * delegated component context.
 */
package com.dorrarex.platform.components.myk.auth.dialog.auth.component

import androidx.compose.runtime.Composable

import app.core.DialogSuccessResult
import app.core.ProgressResult
import com.arkivanov.decompose.ComponentContext as ContentOwner
import com.dorrarex.platform.components.common.ui.ComposeComponent
import androidx.compose.ui.Modifier as Modifier2

import com.dorrarex.platform.components.myk.auth.R
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.CheckingLicenses
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.CreatingMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.LicenseReady
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthDialogType
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthSuccessDialogType
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.RequestingLicense
import com.dorrarex.platform.components.myk.auth.dialog.auth.ui.AuthDialog

internal class DefaultAuthDialogComponent(
    componentContext: ContentOwner,
    private val type: MykAuthDialogType,
) : ComposeComponent, ContentOwner by componentContext {

    @Composable
    override fun Render(modifier: Modifier2) {
        // This when is used as an expression, so it must cover every type. Adding a
        // MykAuthDialogType subtype without a branch here stops compilation.
        val dialogParams = when (type) {
            RequestingLicense -> ProgressResult(com.dorrarex.strings.R.string.uikit2_signin_2fa_progreas_dialog_requesting_license_title)
            CheckingLicenses -> ProgressResult(com.dorrarex.strings.R.string.uikit2_signin_2fa_progreas_dialog_checking_license_title)
            ConnectingToMyk -> ProgressResult(com.dorrarex.strings.R.string.uikit2_signin_2fa_progreas_dialog_connect_to_my_kaspersky_title)

            // Unlike the three titles above, this one comes from this module's own resources
            // rather than the shared strings module.
            CreatingMyk -> ProgressResult(R.string.platform__myk__auth__main__creating_account_title)

            is MykAuthSuccessDialogType -> DialogSuccessResult()

            is LicenseReady -> {
                // A purchase shows both a purchased title and a subtitle. A license that was only
                // checked shows a single title.
                if (type.isPurchaseLicense) {
                    DialogSuccessResult(R.string.platform__myk__auth__main__license_purchased, R.string.platform__myk__auth__main__license_purchased_subtitle)
                } else {
                    DialogSuccessResult(R.string.platform__myk__auth__main__licenses_checked)
                }
            }
        }
        AuthDialog(dialogParams)
    }
}
