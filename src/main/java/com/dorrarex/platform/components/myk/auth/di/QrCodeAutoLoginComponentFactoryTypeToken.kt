/*
 * Subclass fixing the type argument to AutoLoginComponentFactory2, from which QrCode1Binding
 * builds its lookup key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoLoginComponentFactory2
import app.core.ObjectSerializer

class QrCodeAutoLoginComponentFactoryTypeToken : ObjectSerializer<AutoLoginComponentFactory2>()
