/*
 * Token class whose ObjectSerializer type argument is SsoSignInInput.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.SsoSignInInput

class SsoSignInInputTypeToken : ObjectSerializer<SsoSignInInput>()
