/*
 * Type capture for AuthComponentProvider, keying SignUpExecutorBinding's first constructor
 * argument.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.GenericBase

class HandlerTypeCapture : GenericBase<AuthComponentProvider>()
