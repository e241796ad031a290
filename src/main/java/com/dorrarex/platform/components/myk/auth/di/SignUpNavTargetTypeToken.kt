package com.dorrarex.platform.components.myk.auth.di

import app.core.MarkerWithBase
import app.core.ObjectSerializer

/** MyK / Type token for [MarkerWithBase]. */
class SignUpNavTargetTypeToken : ObjectSerializer<MarkerWithBase>()
