/*
 * Handler for the enabled RegionField in SignUpScreenComposablesLambda6 that drops all three
 * values.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.Region

internal val SignUpScreenComposablesLambda6Content: (String, Region?, Boolean) -> Unit = {
            _,
            _,
            _ ->
    }
