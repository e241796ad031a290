/*
 * Type token for MykTechnicalSupportInteractor; the Int constructor discards its argument and only
 * calls the no-argument constructor.
 */
package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import app.core.ObjectSerializer

class CommonTypeToken() : ObjectSerializer<MykTechnicalSupportInteractor>() {
   constructor(ignored: Int) : this() {
   }
}
