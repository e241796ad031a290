package com.dorrarex.platform.components.myk.auth.di

import app.core.CustomizationMarker
import app.core.ObjectSerializer

/** MyK / Type token for [CustomizationMarker]. */
class SignUpProviderTypeToken : ObjectSerializer<CustomizationMarker>()
