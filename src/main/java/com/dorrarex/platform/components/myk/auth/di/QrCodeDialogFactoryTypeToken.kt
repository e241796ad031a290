/*
 * Subclass fixing the type argument to QrCodeDialogFactory, from which QrCode1Binding builds its
 * lookup key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.QrCodeDialogFactory

class QrCodeDialogFactoryTypeToken : ObjectSerializer<QrCodeDialogFactory>()
