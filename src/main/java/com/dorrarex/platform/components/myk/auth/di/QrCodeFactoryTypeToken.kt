/*
 * Subclass fixing the type argument to Tagged2, from which QrCode3Binding builds its lookup key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.Tagged2

class QrCodeFactoryTypeToken : ObjectSerializer<Tagged2>()
