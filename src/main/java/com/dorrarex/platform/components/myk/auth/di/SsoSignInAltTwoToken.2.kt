/*
 * Type capture for SsoSignInStoreImpl, the second key of SsoSignInBinding's store factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.SsoSignInStoreImpl

class SsoSignInAltTwoToken : GenericBase<SsoSignInStoreImpl>()
