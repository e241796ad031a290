/*
 * Holds two enums: loading phases, and the footer kinds that the licenses store state uses.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.component

internal class MykLicensesComponent() {

    enum class Loading {
        None,
        Generic,
        RequestingLicenses,
        Activation
    }

    enum class Footer {
        Free,
        Purchase,
        None
    }
}
