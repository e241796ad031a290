/*
 * Token typed on AnalyticsProvider2, keying AutoLoginExecutorBinding's tracking service lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.ObjectSerializer

class AutoLoginViewRecordToken() : ObjectSerializer<AnalyticsProvider2>()
{
    constructor(unused: Int) : this()
}
