/*
 * Token class whose ObjectSerializer type argument is MykConnectionInteractor.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykConnectionInteractor
import app.core.ObjectSerializer

class SsoSignInCredentialsTypeToken : ObjectSerializer<MykConnectionInteractor>()
