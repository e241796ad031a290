/*
 * Subclass fixing the type argument to ObservableMarker, from which QrCode1Binding builds its
 * provider key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.ObservableMarker

class QrCodeObservableMarkerTypeToken : ObjectSerializer<ObservableMarker>()
