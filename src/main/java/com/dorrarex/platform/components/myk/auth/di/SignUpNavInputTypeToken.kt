package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignUpArgs

/** MyK / Type token for [SignUpArgs]. */
class SignUpNavInputTypeToken : ObjectSerializer<SignUpArgs>()
