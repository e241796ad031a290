/*
 * Gives each of five providers a fixed lowercase name, held in providerName and set where each
 * constant is declared.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class Provider(public val providerName: String) {
    Google(providerName = "google"),
    Facebook(providerName = "facebook"),
    Apple(providerName = "apple"),
    Vk(providerName = "vk"),
    Yandex(providerName = "yandex"),
}
