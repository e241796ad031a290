/*
 * Ten product identifiers, marked @Stable so Compose treats parameters of this type as stable.
 */
package com.dorrarex.platform.components.myk.auth.models

import androidx.compose.runtime.Stable

@Stable
enum class KlProduct {
    Ksc,
    Kpm,
    Ksk,
    Ksec,
    SdkExample,
    RssExample,
    TestProduct,
    KisaMe,
    WhoCalls,
    Kisa
}
