package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.core.TagConnectingErrorType

/**
 * As a data class, two instances with the same petName compare equal.
 */
data class ConnectedToALostPet(
    val petName: String
) : TagConnectingErrorType {
    override val title: @Composable () -> String = { stringResource(UiKitString.generic_tracker_service_string) }

    /**
     * petName is filled into the string's format argument through Context.getString, and the
     * result is wrapped without any styling spans.
     */
    override val text: @Composable () -> AnnotatedString = {
        LocalContext.current.getString(
            UiKitStringRes.connection_error_set_off_alarm_desc, petName
        ).let { AnnotatedString(it) }
    }

    override val subtitleRes: Int? = null

    override val iconRes: Int? = null

    override val buttonText: @Composable () -> String = { stringResource(UiKitString.generic_button_ok) }

    override val skipText: (@Composable () -> String)? = null
}
