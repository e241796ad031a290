/*
 * Three internal license-screen button variants, marked @Stable for Compose.
 */
package com.dorrarex.platform.components.myk.auth.models

import androidx.compose.runtime.Stable

@Stable
internal enum class MykLicenseScreenVariant {
    ButtonUseFree,
    ButtonBuySubscription,
    ButtonUseAnotherLicense;
}
