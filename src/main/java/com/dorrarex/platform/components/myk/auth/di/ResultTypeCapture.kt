/*
 * Type capture for AnalyticsProvider2, keying the last resolved dependency in
 * SignUpExecutorBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.GenericBase

class ResultTypeCapture : GenericBase<AnalyticsProvider2>()
