/*
 * Subclass fixing the type argument to AuthErrorDialogComponentFactory, from which Region1Binding
 * builds its lookup key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthErrorDialogComponentFactory
import app.core.ObjectSerializer

class RegionErrorDialogComponentFactoryTypeToken : ObjectSerializer<AuthErrorDialogComponentFactory>()
