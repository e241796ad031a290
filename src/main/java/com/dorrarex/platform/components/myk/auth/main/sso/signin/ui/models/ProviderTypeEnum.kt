/*
 * Lists the supported sign-in providers as plain constants and maps each one to its ProviderType.
 * Bare names map to ActiveScheme entries, and names prefixed ACCOUNT_PORTAL_ map to the matching
 * AccountPortal entries.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models

import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType.AccountPortal
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType.ActiveScheme

enum class ProviderTypeEnum {
    GOOGLE,
    FACEBOOK,
    YANDEX,
    ACCOUNT_PORTAL_GENERAL,
    ACCOUNT_PORTAL_GOOGLE,
    ACCOUNT_PORTAL_FACEBOOK,
    ACCOUNT_PORTAL_APPLE,
    ACCOUNT_PORTAL_YANDEX,
    ACCOUNT_PORTAL_VK;

    /**
     * The when has no else branch, so adding a constant fails compilation until it is given a
     * mapping. For example, ACCOUNT_PORTAL_VK maps to AccountPortal.VK, and YANDEX maps to
     * ActiveScheme.Yandex.
     */
    fun toProviderType(): ProviderType =
        when (this) {
            GOOGLE -> ActiveScheme.Google
            FACEBOOK -> ActiveScheme.Facebook
            YANDEX -> ActiveScheme.Yandex

            ACCOUNT_PORTAL_GENERAL -> AccountPortal.General
            ACCOUNT_PORTAL_GOOGLE -> AccountPortal.Google
            ACCOUNT_PORTAL_FACEBOOK -> AccountPortal.Facebook
            ACCOUNT_PORTAL_APPLE -> AccountPortal.Apple
            ACCOUNT_PORTAL_YANDEX -> AccountPortal.Yandex
            ACCOUNT_PORTAL_VK -> AccountPortal.VK
        }

    companion object
}
