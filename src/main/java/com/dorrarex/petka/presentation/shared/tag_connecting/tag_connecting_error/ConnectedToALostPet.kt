/*
 * Supplies one TagConnectingErrorType variant whose title, body and button texts are composable
 * lambdas, resolved from string resources only when the popup composes them; badge, icon and
 * secondary button are left null.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.core.TagConnectingErrorType
import com.dorrarex.petka.R.string as UiKitString
import com.dorrarex.petka.R.string as UiKitStringRes

/**
 * As a data class, two instances with the same petName compare equal.
 */
data class ConnectedToALostPet(
    val petName: String
) : TagConnectingErrorType {
    override val title: @Composable () -> String = { stringResource(UiKitString.generic_tracker_service_string) }

    /**
     * Reads LocalContext inside the lambda, so it works only when invoked during composition;
     * petName fills the resource's format argument, and the result carries no styling.
     */
    override val text: @Composable () -> AnnotatedString = {
        LocalContext.current.getString(
            UiKitStringRes.connection_error_set_off_alarm_desc, petName
        ).let { AnnotatedString(it) }
    }

    override val badgeResId: Int? = null

    override val iconResId: Int? = null

    override val buttonText: @Composable () -> String = { stringResource(UiKitString.generic_button_ok) }

    override val secondaryButtonText: (@Composable () -> String)? = null
}
