package com.dorrarex.platform.components.myk.auth.di

import app.core.NavigationRouter
import app.core.ObjectSerializer

// Captures the generic type used to build a DI key.
class SecretCodeNavigationRouterTypeToken() : ObjectSerializer<NavigationRouter>() {
    /**
     * The Int argument is unused; this delegates to the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
