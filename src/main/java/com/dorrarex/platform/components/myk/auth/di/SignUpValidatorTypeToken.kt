package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignUpValidator

/** MyK / Type token for [SignUpValidator]. */
class SignUpValidatorTypeToken : ObjectSerializer<SignUpValidator>()
