/*
 * Subclasses GenericBase with AuthComponentProvider as its type argument, keeping that type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.AuthComponentProvider
import app.core.GenericBase

class EventTypeToken : GenericBase<AuthComponentProvider>() {
}
