/*
 * Type token for the Android Context that the context holder factory looks up and wraps.
 */
package com.dorrarex.platform.components.myk.auth.di

import android.content.Context
import app.core.GenericBase

class ContextTypeToken() : GenericBase<Context>()
