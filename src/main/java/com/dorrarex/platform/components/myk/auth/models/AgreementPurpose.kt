/*
 * Three agreement purposes, marked @Stable for Compose parameter stability.
 */
package com.dorrarex.platform.components.myk.auth.models

import androidx.compose.runtime.Stable

@Stable
enum class AgreementPurpose {
    LicenseRestriction,

    Main,

    Both;
}
