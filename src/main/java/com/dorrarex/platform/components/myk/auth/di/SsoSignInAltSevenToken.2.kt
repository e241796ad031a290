/*
 * Type capture for YandexLoginInteractor, keying that lookup in SsoSignInBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.YandexLoginInteractor

class SsoSignInAltSevenToken : GenericBase<YandexLoginInteractor>()
