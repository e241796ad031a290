/*
 * Type capture for ProviderSelectionArgs, the first key of SignUpStoreBinding's executor factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.ProviderSelectionArgs

class SignUpArgTypeCapture : GenericBase<ProviderSelectionArgs>()
