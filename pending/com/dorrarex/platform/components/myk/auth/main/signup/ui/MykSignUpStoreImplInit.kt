package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.CoroutineBootstrapScope
import app.core.OnScreenShown
import app.core.SignUpArgs

private fun signUpStoreInit(args: SignUpArgs) =
    { scope: CoroutineBootstrapScope ->
        with(scope) {
            // Sends only whether a region was preselected; null counts as none.
            send(OnScreenShown(preselectedRegionSet = args.preselectedRegion != null))
        }
    }
