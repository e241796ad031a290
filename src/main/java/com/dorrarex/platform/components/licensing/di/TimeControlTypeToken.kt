/*
 * Subclasses GenericBase with KsnTimeControlWrapper as its argument; the activation binding reads
 * its type for that lookup.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper

class TimeControlTypeToken : GenericBase<KsnTimeControlWrapper>() {
}
