package com.dorrarex.platform.components.myk.core.domain.auth

/** The account connection interactor, as the auto-login step names it. */
typealias MykAuthInteractor = app.core.AuthComponentProvider
