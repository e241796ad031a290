package com.dorrarex.platform.components.myk.auth.di

import app.core.NavigationRouter
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to NavigationRouter, keying SignInBinding's router lookup.
 */
class NavigationRouterTypeToken() : ObjectSerializer<NavigationRouter>() {
    constructor(i: Int) : this()
}
