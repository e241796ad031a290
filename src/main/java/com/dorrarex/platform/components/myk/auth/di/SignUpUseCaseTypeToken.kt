package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SignUpUseCase

/** MyK / Type token for [SignUpUseCase]. */
class SignUpUseCaseTypeToken : ObjectSerializer<SignUpUseCase>()
