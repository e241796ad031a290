package com.dorrarex.platform.components.myk.auth.di

import app.core.NavigationRouter
import app.core.GenericBase

// Subclassed so the generic argument is kept at runtime for DI type lookups.
class NavigationRouterTypeToken() : GenericBase<NavigationRouter>() {
    /**
     * Ignores its Int argument and delegates to the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
