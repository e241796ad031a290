/*
 * RegionField change handler that accepts all three values and does nothing with them.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.Region

internal val SignUpScreenComposablesLambda5Content: (String, Region?, Boolean) -> Unit = {
            _,
            _,
            _ ->
    }
