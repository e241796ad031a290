package com.dorrarex.platform.components.myk.auth.models

/**
 * An exhaustive when over these results must handle any added entry.
 */
enum class MykNavWizardResult {
    NotSignedIn,
    SignedIn,
    BackFromLicenses,

    /**
     * User pressed button "Use for free"
     */
    UseFreeFromLicenses,

    SignedInWithLicense,

    /**
     * User signed in without any licenses
     */
    SignedInNoLicenses,
    OpenHelpTimeNotSync
}
