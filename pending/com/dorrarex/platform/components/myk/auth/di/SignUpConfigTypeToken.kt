package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignUpConfig

/** MyK / Type token for [SignUpConfig]. */
class SignUpConfigTypeToken : ObjectSerializer<SignUpConfig>()
