package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.ObjectSerializer

/** MyK / Type token for [AuthComponentProvider]. */
class SignUpDeviceTypeToken : ObjectSerializer<AuthComponentProvider>()
