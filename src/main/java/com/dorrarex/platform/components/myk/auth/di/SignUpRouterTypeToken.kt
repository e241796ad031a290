package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.ObjectSerializer

/** MyK / Type token for [AnalyticsProvider2]. */
class SignUpRouterTypeToken : ObjectSerializer<AnalyticsProvider2>()
