/*
 * Builds the store bootstrapper that, when run, dispatches a single OnScreenShown action to the
 * executor.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.ExecutorAction
import app.core.OnScreenShown
import app.core.SignUpArgs
import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper

internal fun signUpBootstrapper(args: SignUpArgs): Bootstrapper<ExecutorAction> =
    coroutineBootstrapper {
            // isRegionPreselected is true whenever the args carry any non-null preselected region.
            dispatch(OnScreenShown(isRegionPreselected = args.preselectedRegion != null))
    }
