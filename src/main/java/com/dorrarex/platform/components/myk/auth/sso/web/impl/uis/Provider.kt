/*
 * Serializable provider names. Unspecified has no SerialName, so it is encoded under its own
 * constant name.
 */
package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class Provider {
    @SerialName("Google")
    Google,

    @SerialName("Facebook")
    Facebook,

    @SerialName("Apple")
    Apple,

    @SerialName("Yandex")
    Yandex,

    @SerialName("Vk")
    Vk,

    Unspecified,
}
