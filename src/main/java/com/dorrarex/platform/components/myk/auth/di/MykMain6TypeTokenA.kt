/*
 * Type token with MykAnalyticsSettings as its type argument; Int constructor ignores its value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykAnalyticsSettings
import app.core.ObjectSerializer

class MykMain6TypeTokenA() : ObjectSerializer<MykAnalyticsSettings>() {
    constructor(i: Int) : this()
}
