/*
 * Serializable result whose title defaults to the connection-successful string resource, with an
 * optional subtitle.
 */
package app.core

import com.dorrarex.strings.R
import kotlinx.serialization.Serializable

@Serializable
data class Success(
    val title: Int = R.string.uikit2_custom_signin_2fa_progreas_dialog_connection_successful_title,
    val subtitle: Int? = null,
) : TitledResult
