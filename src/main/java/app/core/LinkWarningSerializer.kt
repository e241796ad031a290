/*
 * A serializable link holder whose fixed serial name, not its class name, identifies it when
 * encoded.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

    @Serializable
    @SerialName("com.dorrarex.platform.components.myk.auth.agreement.component.DefaultAgreementComponent.DialogConfig.LinkWarning")
    data class LinkWarning(
        val link: String
    )
