/*
 * Subclass fixing the type argument to QrConnectIntentHandler, from which QrCode2Binding builds
 * its lookup key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.QrConnectIntentHandler

class QrCodeIntentHandlerTypeToken : ObjectSerializer<QrConnectIntentHandler>()
