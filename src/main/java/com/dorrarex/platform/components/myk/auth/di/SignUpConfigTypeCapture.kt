/*
 * Subclasses GenericBase with CustomizationMarker fixed as its type argument.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.CustomizationMarker
import app.core.GenericBase

class SignUpConfigTypeCapture : GenericBase<CustomizationMarker>()
