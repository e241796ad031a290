package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignUpMetrics

/** MyK / Type token for [SignUpMetrics]. */
class SignUpMetricsTypeToken : ObjectSerializer<SignUpMetrics>()
