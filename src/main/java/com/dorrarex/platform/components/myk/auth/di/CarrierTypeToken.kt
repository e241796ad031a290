/*
 * Type token for MykUrlInteractor, the type UrlInteractorTypeToken also covers; the Int argument
 * is ignored.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykUrlInteractor
import app.core.ObjectSerializer

class CarrierTypeToken() : ObjectSerializer<MykUrlInteractor>() {
   constructor(ignored: Int) : this() {
   }
}
