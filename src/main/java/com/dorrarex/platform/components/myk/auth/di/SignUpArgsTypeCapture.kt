/*
 * Subclasses GenericBase with ProviderSelectionArgs, the same type SignUpArgTypeCapture captures.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.ProviderSelectionArgs

class SignUpArgsTypeCapture : GenericBase<ProviderSelectionArgs>()
