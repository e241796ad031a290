/*
 * Subclass fixing ObjectSerializer's type argument to AuthStore, from which QrCode2Binding builds
 * its key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthStore
import app.core.ObjectSerializer

class QrCodeAuthStoreTypeToken : ObjectSerializer<AuthStore>()
