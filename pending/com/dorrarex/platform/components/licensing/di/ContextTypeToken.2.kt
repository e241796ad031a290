/*
 * Subclasses GenericBase with Context as its type argument; the activation binding reads its type.
 */
package com.dorrarex.platform.components.licensing.di

import android.content.Context
import app.core.GenericBase

class ContextTypeToken : GenericBase<Context>(){}
