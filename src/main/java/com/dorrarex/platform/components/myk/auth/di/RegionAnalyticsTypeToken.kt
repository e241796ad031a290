/*
 * Subclass of ObjectSerializer whose type argument is fixed to AnalyticsProvider2, for building
 * type keys.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.ObjectSerializer

class RegionAnalyticsTypeToken : ObjectSerializer<AnalyticsProvider2>()
