/*
 * Subclasses GenericBase with HardwareIdSource3 as its type argument, keeping that type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import app.core.HardwareIdSource3

class NotifierTypeToken : GenericBase<HardwareIdSource3>() {
}
