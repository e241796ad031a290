/*
 * Internal token class whose ObjectSerializer type argument is MykSsoSignInExecutor.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInExecutor

internal class SsoSignInScreenTypeToken : ObjectSerializer<MykSsoSignInExecutor>()
