package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsInteractor
import app.core.ObjectSerializer

/** MyK / Type token for [AnalyticsInteractor]. */
class SignUpTokenTypeToken : ObjectSerializer<AnalyticsInteractor>()
