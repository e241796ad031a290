/*
 * Type capture for SsoSignInStore, the first key of SsoSignInBinding's store factory; declared
 * internal.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.SsoSignInStore

internal class SsoSignInAltOneToken : GenericBase<SsoSignInStore>()
