/*
 * Subclasses GenericBase with KsnTimeControlProvider as its argument; the activation binding reads
 * its type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.KsnTimeControlProvider

class ServiceTypeToken : GenericBase<KsnTimeControlProvider>() {
}
