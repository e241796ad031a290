package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignUpResult

/** MyK / Type token for [SignUpResult]. */
class SignUpResultTypeToken : ObjectSerializer<SignUpResult>()
