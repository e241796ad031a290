package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.RegionResolver

/** MyK / Type token for [RegionResolver]. */
class SignUpPolicyTypeToken : ObjectSerializer<RegionResolver>()
