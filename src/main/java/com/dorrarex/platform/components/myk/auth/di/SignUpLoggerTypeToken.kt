package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignUpLogger

/** MyK / Type token for [SignUpLogger]. */
class SignUpLoggerTypeToken : ObjectSerializer<SignUpLogger>()
