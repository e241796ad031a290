package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.ObjectSerializer

/**
 * ObjectSerializer subclass fixed to AnalyticsProvider2; SignInBinding uses its type for the
 * resultRouter lookup.
 */
class AnalyticsProviderTypeToken() : ObjectSerializer<AnalyticsProvider2>() {
    constructor(i: Int) : this()
}
